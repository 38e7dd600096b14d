/*
 * Binds one FoundDevice into a list row that shows a name, an icon chosen from the product key,
 * and a connect button. The constructor looks up the three views once. onBind is then called for
 * each item shown and resets the text, icon and click listener for that item. Pressing the button
 * opens AddDeviceActivity with the key as the productKey extra and closes the current activity.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.AddDeviceActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;
import com.sysato.remoteAbroad.util.Utils;

public class SupportDeviceItemViewHolder extends BaseViewHolder<FoundDevice> {
    private ImageView iv_device_icon;
    private TextView tv_device_name;
    private static String CODE = "link://router/connectConfig";
    private FrameLayout btn_device_connect;

    public SupportDeviceItemViewHolder(final View item) {
        super(item);
        // Views are found once per holder, not on every bind.
        iv_device_icon = item.findViewById(R.id.list_item_device_icon);
        tv_device_name = item.findViewById(R.id.list_item_device_name);
        btn_device_connect = item.findViewById(R.id.list_item_device_action);
    }

    @Override
    public void onBind(final FoundDevice data, int position) {
        super.onBind(data, position);
        Utils.E("aabbcc:" +data);
        // Reads the bean's fields directly; productKey must be non-null for the equals calls
        // below.
        tv_device_name.setText(data.deviceName);
        // The same key-to-icon matching as the expandable adapter, with a plain key and a CHINA_
        // key per model; for example, X4_PRO or CHINA_X4_PRO gives pic_add_device_x4_pro.
        if (data.productKey.equals(ProductKey.X1.key) || data.productKey.equals(ProductKey.CHINA_X1.key))
            iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        else if (data.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key) || data.productKey.equals(ProductKey.X1_PRO_MOULD.key))
            iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        else if (data.productKey.equals(ProductKey.F4_PRO.key) || data.productKey.equals(ProductKey.CHINA_F4_PRO.key))
            iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        else if (data.productKey.equals(ProductKey.CALCIUM.key) || data.productKey.equals(ProductKey.CHINA_CALCIUM.key)
                || data.productKey.equals(ProductKey.ELF.key) || data.productKey.equals(ProductKey.CHINA_ELF.key))
            iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        else if (data.productKey.equals(ProductKey.FIVE_PUMP.key) || data.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key))
            iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        else if (data.productKey.equals(ProductKey.X2S.key) || data.productKey.equals(ProductKey.CHINA_X2S.key))
            iv_device_icon.setBackgroundResource(R.drawable.x2s);
        else if (data.productKey.equals(ProductKey.X4_PRO.key) || data.productKey.equals(ProductKey.CHINA_X4_PRO.key))
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        else if (data.productKey.equals(ProductKey.X4_S.key) ||data.productKey.equals(ProductKey.CHINA_X4_S.key) );
        else if (data.productKey.equals(ProductKey.X5_S.key) || data.productKey.equals(ProductKey.CHINA_X5_S.key))
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        else if (data.productKey.equals(ProductKey.X5_PRO.key) || data.productKey.equals(ProductKey.CHINA_X5_PRO.key));


        // The listener is replaced on every bind and captures the bound device, so a reused row
        // opens the screen for its current key. The context must be an Activity; finish closes
        // that activity, so going back from AddDeviceActivity does not return to this list.
        btn_device_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) v.getContext()).startActivity(new Intent((Activity) v.getContext(), AddDeviceActivity.class).putExtra("productKey", data.productKey));
                ((Activity) v.getContext()).finish();
            }
        });
    }
}
