/*
 * Full-width dialog anchored to the bottom of the screen. It lists items in a ListView, reports
 * the tapped position to an OnItemListener and then dismisses itself. setData builds a
 * CommonAdapter on one of two row layouts chosen by setLayout, so setLayout has to be called
 * before setData. Subclasses fill each row in getData. In the default layout, items are read as
 * CommonListModel and highlighted when cycle_time is set.
 */
package com.sysato.remoteAbroad.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.CommonListDialogBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;

import java.util.List;

public abstract class CommonListDialog<T>  extends Dialog {
    private Context mContext;
    private OnItemListener onItem;
    /**
     * Stays -1 until a row is tapped.
     */
    private int mCurrentItem = -1;
    private CommonListDialogBinding binding;
    private boolean isLayout;
    /**
     * Color resource id for highlighted rows; 0 selects the default color_00AFFF.
     */
    private int textListColor;
    public CommonListDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_list_dialog, null, false);
        setContentView(binding.getRoot());
        this.mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the window to full width and pins it to the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        initEvents();
    }

    private void initEvents() {
        binding.lineCancel.setOnClickListener(v -> dismiss());
        // On a tap, the position is stored, the listener is notified and then the dialog is
        // dismissed, so the listener runs while the dialog is still showing.
        binding.lvDay.setOnItemClickListener((parent, view, position, id) -> {
            setCurrentItem(position);
            if (onItem != null) {
                onItem.onItem(position);
            }
            dismiss();
        });
    }

    public void setData(List<T> lists) {
        // isLayout is read only here, so changing it after setData has no effect until setData is
        // called again.
        if (isLayout) {
            binding.lvDay.setAdapter(new CommonAdapter<T>(mContext, lists, R.layout.item_flow_dialog) {
                @Override
                public void setData(ViewHolder holder, Object obj) {
                    getData(holder, obj);
                }
            });
        } else {
            binding.lvDay.setAdapter(new CommonAdapter<T>(mContext, lists, R.layout.item_commont_dialog) {
                @Override
                public void setData(ViewHolder holder, Object obj) {
                    TextView item = (TextView) holder.getView(R.id.tv_content);
                    // Rows in this layout must be CommonListModel items, because each one is cast
                    // before cycle_time is read.
                    if (((CommonListModel) obj).cycle_time) {
                        if (textListColor != 0) {
                            // getColor takes a resource id, so setTextListColor expects an id, not
                            // a color value.
                            item.setTextColor(mContext.getResources().getColor(textListColor));
                        } else {
                            item.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                        }
                    } else {
                        item.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    }
                    // The subclass fill runs after the color is set, so it can still change the
                    // color.
                    getData(holder, obj);
                }
            });
        }
    }

    public void setLayout(boolean isLayout) {
        this.isLayout = isLayout;
    }

    private void setCurrentItem(int index) {
        this.mCurrentItem = index;
    }

    public void setTitle(String text) {
        binding.tvTitle.setText(text);
    }

    @Override
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Takes a color value, unlike setTextListColor, which takes a resource id.
     */
    public void setTitleColor(int colorId) {
        binding.tvTitle.setTextColor(colorId);
    }

    public void setCancelText(String text) {
        binding.tvCancel.setText(text);
    }

    public void setCancelText(int text) {
        binding.tvCancel.setText(text);
    }

    public void setCancelTextColor(int colorId) {
        binding.tvCancel.setTextColor(colorId);
    }

    public void setOnItem(OnItemListener onItem) {
        this.onItem = onItem;
    }

    public abstract void getData(ViewHolder holder, Object obj);

    public interface OnItemListener {
        void onItem(int index);
    }

    public void setTextListColor(int id) {
        this.textListColor = id;
    }
}
