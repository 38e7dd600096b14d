/*
 * Binds one row of the found-device list: it shows the device name and a model icon, and sets what
 * the connect button does. Devices found as LOCAL_ONLINE_DEVICE are bound at once through the
 * cloud bind endpoint, using their product key, device name and token. Every other discovery type
 * opens the CODE route with the device's fields in a Bundle, using request code 1. The bind
 * callbacks post their work to the main thread. They use mContext, taken from the item view, to
 * read the language and to start BindSuccessActivity when the response is code 200 and carries
 * data.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.BindSuccessActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现本地设备列表的ViewHolder
 */
public class LocalDeviceFoundViewHolder extends BaseViewHolder<FoundDevice> {

    private TextView tv_device_name;
    private ImageView iv_device_icon;
    private FrameLayout btn_device_connect;  // 连接按钮
    /**
     * Route URL opened for every discovery type except LOCAL_ONLINE_DEVICE.
     */
    private  static String CODE = "link://router/connectConfig";
    /**
     * Kept from the item view so that bindWIFI's callbacks can still reach a Context after the
     * request returns.
     */
    private Context mContext;
    /**
     * Looks up the three child views once, so that each onBind only updates their contents.
     */
    public LocalDeviceFoundViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        iv_device_icon = itemView.findViewById(R.id.list_item_device_icon);
        tv_device_name = itemView.findViewById(R.id.list_item_device_name);
        btn_device_connect = itemView.findViewById(R.id.list_item_device_action);
    }

    @Override
    public void onBind(FoundDevice data, int pos) {
        super.onBind(data, pos);
        // The cast requires every item bound here to be a FoundDeviceListItem, and any other
        // FoundDevice subtype throws ClassCastException.
        final FoundDeviceListItem foundDeviceListItem = (FoundDeviceListItem) data;

        tv_device_name.setText(foundDeviceListItem.deviceName);
        // The icon is chosen by product key, and each model matches both its regular and CHINA_
        // key. productKey must be non-null. For X4_S and X5_PRO the background is cleared, and for
        // any key with no branch it is left as it is.
        if (foundDeviceListItem.productKey.equals(ProductKey.X1.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1.key)) {
            iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key)||
                foundDeviceListItem.productKey.equals(ProductKey.X1_PRO_MOULD.key)){
            iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.F4_PRO.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_F4_PRO.key)){
            iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.CALCIUM.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_CALCIUM.key)||
                foundDeviceListItem.productKey.equals(ProductKey.ELF.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_ELF.key)){
            iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.FIVE_PUMP.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key)){
            iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.X2S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X2S.key)){
            iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X4_PRO.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_PRO.key)){
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X4_S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_S.key)){
            // 该型号不设置图标
            iv_device_icon.setBackgroundResource(0);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X5_S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_S.key)){
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X5_PRO.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_PRO.key)){
            // 该型号不设置图标
            iv_device_icon.setBackgroundResource(0);
        }
        // deviceInfo is read when the button is clicked, not during binding, so it must be
        // non-null by then for both branches.
        final DeviceInfo deviceInfo = foundDeviceListItem.deviceInfo;
        // Setting the listener replaces the one from an earlier bind, so a recycled row acts on
        // its current item and not a previous one.
        btn_device_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An online device already has a token and is bound directly, with no further
                // screen.
                if (foundDeviceListItem.discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {
                    // The arguments come from deviceInfo, not from the list item's own fields.
                    bindWIFI(deviceInfo.productKey,deviceInfo.deviceName,deviceInfo.token);
                }else {
                    String url = CODE;
                    Bundle bundle = new Bundle();
                    // awssVer is added only when present, while every other key is put even when
                    // its value is null.
                    if (deviceInfo.awssVer != null) {
                        bundle.putString("awssVer", deviceInfo.awssVer.toString());
                    }
                    bundle.putString("productKey", deviceInfo.productKey);
                    bundle.putString("deviceName", deviceInfo.deviceName);
                    bundle.putString("regProductKey", deviceInfo.regProductKey);
                    bundle.putString("regDeviceName", deviceInfo.regDeviceName);
                    bundle.putString("token", deviceInfo.token);
                    bundle.putString("devType", deviceInfo.devType);
                    bundle.putString("addDeviceFrom", deviceInfo.addDeviceFrom);
                    bundle.putString("linkType", deviceInfo.linkType);
                    // The button's context is cast to Activity, so the list must be hosted in an
                    // Activity context or the click throws ClassCastException.
                    Router.getInstance().toUrlForResult((Activity) view.getContext(), url, 1, bundle);
                }
            }
        });
    }

    /**
     * Builds an HTTPS request to the bind path with API version 1.0.2 and iotAuth, carrying the
     * three values as parameters, and sends it asynchronously. Nothing is shown to the user until
     * a callback runs.
     */
    private void bindWIFI(String productKey,String  deviceName,String token) {

        Map<String, Object> params = new HashMap<>();
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        params.put("token", token);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        // A failed request is logged, and its message is shown to the user.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, final Exception e) {
                //请求失败的回调，通过此方法获取错误信息
                Utils.I("onFailure");
                // The toast is posted to the main thread so that the UI is only touched there.
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.show(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {

                // All response handling runs on the main thread, because it shows toasts and
                // starts an activity.
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {

                        // Any code other than 200 ends here with a message. A language starting
                        // with "zh", such as "zh-CN", gets the localized text, and any other
                        // language, such as "en", gets the plain message.
                        if (response.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            }else {
                                Utils.show( response.getMessage());
                            }
                            return;
                        }
                        Object getData = response.getData();
                        // A 200 response with no data ends silently, with neither a message nor
                        // the success screen.
                        if (getData == null) {
                            return;
                        }
                        // Only reached for code 200 with non-null data, and the screen is started
                        // from the item view's context.
                        mContext.startActivity(new Intent(mContext, BindSuccessActivity.class));
                    }
                });


            }
        });

    }
}
