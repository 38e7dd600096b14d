/*
 * Adapter that feeds a ListView of found devices, showing each one's name and model icon and
 * binding it when its connect button is clicked. Rows are inflated from device_listview_item, and
 * their views are cached in a ViewHolder stored in the row's tag, so recycled rows skip the
 * lookups. A click shows one shared loading dialog for LOCAL_ONLINE_DEVICE items, then sends the
 * cloud bind request for every item. The dialog is closed by the response, by a failure or by a
 * 10-second timer, whichever comes first. On success BindSuccessActivity starts and the hosting
 * Activity is finished, so the context passed to the constructor must be an Activity.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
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
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现本地设备列表的adapter
 */
public class NewLocalDeviceFoundViewHolder extends BaseAdapter {
    private android.view.LayoutInflater mInflater;
    /**
     * Starts empty in the constructor and only grows through addData, and duplicates are kept as
     * given.
     */
    private List<FoundDeviceListItem> list;
    private static String CODE = "link://router/connectConfig";
    /**
     * A single dialog is shared by all rows, created on the first click of an online device and
     * reused afterwards.
     */
    private CustomerLoadingView customLoading;
    /**
     * Used to inflate rows, build the dialog and start activities, and cast to Activity to finish
     * it after a successful bind.
     */
    private Context mContext;
    public NewLocalDeviceFoundViewHolder(Context context){
        this.mContext = context;
        mInflater = android.view.LayoutInflater.from(mContext);
        list = new ArrayList<>();
    }

    /**
     * Appends the items and then refreshes the ListView. A null argument throws from addAll.
     */
    public void addData(List<FoundDeviceListItem> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Empties the list without calling notifyDataSetChanged, so the ListView picks up the change
     * at its next refresh, such as the one addData triggers.
     */
    public void clearData() {
        if (list != null) {
            this.list.clear();
        }
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available to reuse, so a new one is inflated and its
        // views are cached.
        if (convertView == null) {
            holder = new ViewHolder();
            //列表每一行的View
            convertView = mInflater.inflate(R.layout.device_listview_item, null);
            holder.btn_device_connect = convertView.findViewById(R.id.list_item_device_action);
            holder.iv_device_icon = convertView.findViewById(R.id.list_item_device_icon);
            holder.tv_device_name = convertView.findViewById(R.id.list_item_device_name);
            // Storing the holder in the tag lets the else branch fetch the cached views of a
            // recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FoundDeviceListItem foundDeviceListItem = list.get(position);

        holder.tv_device_name.setText(foundDeviceListItem.deviceName);
        // The icon is chosen by product key. DDP4_PRO shares the F4_PRO icon, while DDP4 and
        // DDP1_PRO match a single key. For X4_S, X5_PRO, CW and any key with no branch, the
        // background is cleared.
        holder.iv_device_icon.setBackgroundResource(0);
        // productKey must be non-null, or this first equals call throws NullPointerException.
        if (foundDeviceListItem.productKey.equals(ProductKey.X1.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key)||
                foundDeviceListItem.productKey.equals(ProductKey.X1_PRO_MOULD.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1PRO_T.key)||
                foundDeviceListItem.productKey.equals(ProductKey.X1PRO_T.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro_t);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.F4_PRO.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_F4_PRO.key)||
                foundDeviceListItem.productKey.equals(ProductKey.DDP4_PRO.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.CALCIUM.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_CALCIUM.key)||
                foundDeviceListItem.productKey.equals(ProductKey.ELF.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_ELF.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.FIVE_PUMP.key)||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        }else if (foundDeviceListItem.productKey.equals(ProductKey.X2S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X2S.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X4_PRO.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_PRO.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X4_S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_S.key)){
            // 该型号不设置图标
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X5_S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_S.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.X5_PRO.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_PRO.key)){
            // 该型号不设置图标
        } else if (foundDeviceListItem.productKey.equals(ProductKey.DRIP.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_DRIP.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_drip_pro);
        } else if (foundDeviceListItem.productKey.equals(ProductKey.DDP4.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_ddp4);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.DDP1_PRO.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.X2SR.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X2SR.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x2sr);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.X1S.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1S.key)){
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x1_s);
        }
        else if (foundDeviceListItem.productKey.equals(ProductKey.CW.key) ||
                foundDeviceListItem.productKey.equals(ProductKey.CHINA_CW.key)){
            // 该型号不设置图标
        }
        // Captured here so the click handler uses this position's device even after the row is
        // reused.
        final DeviceInfo deviceInfo = foundDeviceListItem.deviceInfo;
        // Each getView call replaces the listener, so a recycled row always acts on its current
        // item.
        holder.btn_device_connect.setOnClickListener(view -> {
            if (foundDeviceListItem.discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {
                // Created lazily and reused, so repeated clicks show the same dialog instead of
                // new ones.
                if (customLoading==null){
                    customLoading = new CustomerLoadingView(mContext, R.style.CustomDialog, 0);
                }
                // The dialog cannot be cancelled by the user. A 10000 ms timer closes it if no
                // response or failure does.
                customLoading.setCancelable(false);
                customLoading.show();
                // Every click schedules its own timer. A timer left over from an earlier click can
                // therefore close a dialog opened by a later one.
                dismissDelayDialog(10000);
            }
            // Called for every discovery type. For types other than LOCAL_ONLINE_DEVICE no dialog
            // is shown, and the callbacks' dismiss finds none to close unless one is still open.
            bindWIFI(deviceInfo.productKey,deviceInfo.deviceName,deviceInfo.token);


        });

        return convertView;
    }


    /**
     * Static so that it holds no reference to the adapter, and it caches the three views of one
     * row.
     */
    static class ViewHolder {
        FrameLayout btn_device_connect;  // 连接按钮
        ImageView iv_device_icon;
        TextView tv_device_name;
    }

    /**
     * Builds an HTTPS request to the bind path with API version 1.0.8 and iotAuth, carrying the
     * three values as parameters, and sends it asynchronously. The callbacks pick between a
     * message and the success screen.
     */
    private void bindWIFI(String productKey,String  deviceName,String token) {

        Map<String, Object> params = new HashMap<>();
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        params.put("token", token);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        // On failure the error is logged, the dialog is closed and the message is shown.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                //请求失败的回调，通过此方法获取错误信息
                Utils.I("onFailure");
                // The dialog and the toast are both handled on the main thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {

              ThreadPool.MainThreadHandler.getInstance().post(() -> {

                  // A code of 200 counts as success, and every other code is reported.
                  int code = response.getCode();
                  // Closing before checking the code means every response hides the dialog,
                  // whether it succeeded or failed.
                  dismissProgressDialog();
                  if (code != 200) {
                      // The text follows the language: a "zh" prefix, such as "zh-CN", gets the
                      // localized message, and any other language gets the plain one.
                      if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                          Utils.show( response.getLocalizedMsg());
                      }else {
                          Utils.show( response.getMessage());
                      }
                      return;
                  }
                  Object getData = response.getData();
                  // A 200 response with null data leaves the screen unchanged, and the dialog has
                  // already been closed.
                  if (getData == null) {
                      return;
                  }

                  // Opens the success screen and then finishes the host. The cast fails unless
                  // mContext is an Activity.
                  mContext.startActivity(new Intent(mContext, BindSuccessActivity.class));
                  ((Activity)mContext).finish();

              });
            }
        });
    }
    /**
     * Does nothing when the dialog was never created or is already hidden, which lets the timer
     * and the callbacks each call it.
     */
    public void dismissProgressDialog() {
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
        }
    }
    /**
     * time is in milliseconds, so 10000 closes the dialog after 10 seconds. The new Handler is
     * bound to the calling thread, which must have a Looper, as the main thread used by the click
     * handler does.
     */
    public void dismissDelayDialog(int time) {
        new Handler().postDelayed(() -> dismissProgressDialog(), time);
    }

}
