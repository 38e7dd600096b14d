/*
 * Dialog with a title, content text, an optional text field and OK and cancel areas, inflated
 * through data binding and configured with setters before show. Callers either attach their own OK
 * click listener or call setOnInputClickListener, which checks the field and passes its text to an
 * OnInputListener. isNum switches the field to decimal entry with a one-digit fraction and an
 * eight-character limit. In that mode the OK handler also turns a comma into a dot.
 */
package com.sysato.remoteAbroad.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.CommonDialogBinding;
import com.sysato.remoteAbroad.util.Utils;

public class CommonDialog extends Dialog {
    private CommonDialogBinding binding;
    private OnInputListener inputListener;
    /**
     * Set by isNum; decides whether the OK handler rewrites a comma before reporting the text.
     */
    private boolean isNum;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_dialog, null, false);
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //将光标移到输入内容末尾
                binding.etInput.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }

    public void setTitleVis(int code) {
        binding.tvTitle.setVisibility(code);
    }

    public void setTitleColor(int id) {
        binding.tvTitle.setTextColor(id);
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public void setContent(int content) {
        binding.tvContent.setText(content);
    }

    public void setContentGravity(int gravity) {
        binding.tvContent.setGravity(gravity);
    }

    public void setContentColor(int id) {
        binding.tvContent.setTextColor(id);
    }

    public void setContentVis(int code) {
        binding.tvContent.setVisibility(code);
    }

    public void setInputVis(int code) {
        binding.etInput.setVisibility(code);
    }

    public void setInputContent(String content) {
        binding.etInput.setText(content);
    }

    public void setCancelVis(int code) {
        binding.lineCancel.setVisibility(code);
        // The cancel area and its divider line share one visibility, so they are shown or hidden
        // together.
        binding.vLine.setVisibility(code);
    }


    public void setCancelText(String content) {
        binding.tvCancel.setText(content);
    }

    public void setCancelText(int content) {
        binding.tvCancel.setText(content);
    }

    public void setCancelTextColor(int id) {
        binding.tvCancel.setTextColor(id);
    }

    public void setOkText(String content) {
        binding.tvOk.setText(content);
    }

    public void setOkText(int content) {
        binding.tvOk.setText(content);
    }

    public void setOkTextColor(int id) {
        binding.tvOk.setTextColor(id);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Replaces any handler set by setOnInputClickListener, since both use lineOk.
        binding.lineOk.setOnClickListener(listener);
    }

    public void setOnInputClickListener() {
        binding.lineOk.setOnClickListener(v -> {
            // Whitespace-only input counts as empty: it shows the input_empty message and reports
            // nothing.
            if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                Utils.show(getContext().getResources().getString(R.string.input_empty));
                return;
            }
            // Nothing is reported when no input listener is set. The dialog is not dismissed here,
            // so dismissing is left to the listener.
            if (inputListener != null) {
                if (isNum) {
                    // Example: "12,5" splits to ["12","5"] and becomes "12.5", while "7" stays
                    // "7". Parts after a second comma are dropped, so "1,2,3" gives "1.2", and a
                    // lone "," splits to nothing and is rejected.
                    String[] s = binding.etInput.getText().toString().split(",");
                    if (s.length == 0) {
                        Utils.show(getContext().getResources().getString(R.string.input_empty));
                        return;
                    }
                    String result = "";
                    if (s.length > 1) {
                        result = s[0] + "." + s[1];
                    } else {
                        result += s[0];
                    }
                    inputListener.result(result);
                } else {
                    inputListener.result(binding.etInput.getText().toString());
                }
            }
        });
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        binding.lineCancel.setOnClickListener(listener);
    }

    public void isNum(boolean isNum) {
        this.isNum = isNum;
        if (isNum) {
            //小数点后只能输入一位，总长度不超过8
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // When the field is empty, a typed "0" is replaced with "0.". Once the text has a dot
            // with exactly one character after it (for example "3.5", where the substring from the
            // dot is ".5" with length 2), the insertion is replaced with nothing.
            binding.etInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                if (source.equals(".") || source.toString().equals("0")) {
                    if (dest.toString().length() == 0) {
                        return "0.";
                    }
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int len = dest.toString().substring(index).length();
                    if (len == 2) {
                        return "";
                    }
                }
                return null;
            }, new InputFilter.LengthFilter(8)});
        }
    }
    public void setInputType(int inputType){
        // Replaces the input type that isNum set when called after it; the filters stay in place.
        binding.etInput.setInputType(inputType);
    }
    public void setInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Receives the field text, with a comma turned into a dot when isNum is on.
     */
    public interface OnInputListener {
        void result(String s);
    }
}
