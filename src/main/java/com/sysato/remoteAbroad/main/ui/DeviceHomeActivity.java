/*
 * Runs the home screen that lists the devices bound to the signed-in account in a grid and opens
 * the control screen that matches each device's product key. On every resume it asks the IoT cloud
 * API for the bound devices and for the feedback red-point flag, then applies each reply on the
 * main thread, rebuilding the grid adapter each time. A long press confirms and sends an unbind
 * request. Background work reaches the UI through the inner MyHandler, which acts on three message
 * codes: 1 carries the update-check JSON, 2 ends a pull-to-refresh and 3 starts the first-run
 * guide. The device list is shared state: each successful load replaces it, a removal shortens it
 * in place, and the click handlers use grid positions as indexes into it.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.MyHttpClient;
import com.sysato.remoteAbroad.databinding.ActivityDeviceHomeBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.DripActivity;
import com.sysato.remoteAbroad.main.FiveMainActivity;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.X1ProTActivity;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.main.alarm.AlarmListActivity;
import com.sysato.remoteAbroad.main.calcium.CalciumActivity;
import com.sysato.remoteAbroad.main.change_water.ChangeWaterActivity;
import com.sysato.remoteAbroad.main.elf.LiquidElfActivity;
import com.sysato.remoteAbroad.main.kh.KHDetectActivity;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.main.x2s.GuidePagesActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRMainActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.down.UpdateVersion;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.GuideView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for both grid clicks and long clicks, and it overrides the
 * onClick inherited from BaseActivity after calling the parent version. getLayoutId supplies the
 * layout that the typed binding field refers to.
 */
public class DeviceHomeActivity extends BaseActivity<ActivityDeviceHomeBinding> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static boolean isTimeSync = true;
    private FrameLayout mIlopMainMenu;
    /**
     * Static, so the value outlives this instance and can be read by other classes; onCreate sets
     * it to true each time this screen is created.
     */
    public static boolean initFlag = false;
    /**
     * Holds the beans parsed from the last successful list reply. Grid position i maps straight to
     * index i here, because the adapter is built on this same list. It stays null until the first
     * load returns 200, and a long-press removal shortens it before the server confirms.
     */
    List<DeviceInfoBean> deviceInfoBeanList;
    /**
     * Replaced with a new adapter on every non-empty list load, so it is null until the first such
     * load. The long-press removal calls notifyDataSetChanged on it after changing the list.
     */
    CommonAdapter<DeviceInfoBean> mAdapter;
    Context mContext;
    /**
     * Holds the data and dialog for an app update; the handler fills in version, description and
     * download URL before showing it.
     */
    private UpdateVersion update;
    /**
     * Receives the update-check reply, the delayed end-of-refresh signal and the delayed guide
     * trigger. It is created with the default constructor on the UI thread, so every message is
     * handled on the main looper.
     */
    MyHandler myHandler;
    public static boolean isCheck = true;
    /**
     * Points to the guide overlay currently on screen; each step of the guide builds a new one and
     * replaces this reference.
     */
    private GuideView guideView;
    /**
     * Created lazily on the first confirmed long press and then reused for later ones.
     * removeDevice dismisses it when the server reports success.
     */
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the base class can set up the layout before any view in it is touched.
        super.onCreate(savedInstanceState);
        mContext = this;
        initFlag = true;
        // The handler has to exist before initEvents, because initEvents calls initData, which
        // passes myHandler to the update check.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        update = new UpdateVersion(DeviceHomeActivity.this);
        // Wires the listeners and starts the update check; the device list itself is loaded later,
        // in onResume.
        initEvents();
        // Reads the country location code stored in the login session's extra info, a map nested
        // under "openaccount_other_info", and saves it in preferences. If the session has no extra
        // info, or the code is null, the stored value is left unchanged.
        if (OpenAccountSDK.getService(OpenAccountService.class).getSession().getOtherInfo() != null) {
            Object locationCode = ((Map) OpenAccountSDK.getService(OpenAccountService.class).getSession().getOtherInfo().get("openaccount_other_info")).get("mobileLocationCode");
            //获取当前国家例如中国
            if (locationCode != null) {
                PreferenceUtils.getInstance(mContext).setLocationCode(locationCode.toString());
            }
        }
    }

    /**
     * Besides wiring the listeners, this calls initData, so the grid listeners and the update
     * check are set up from here and not from onCreate directly.
     */
    @Override
    protected void initEvents() {
        binding.ivUser.setOnClickListener(this);
        binding.ivDeviceAlert.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.linePleaseAdd.setOnClickListener(this);
        binding.ivTutorial.setOnClickListener(this);

        // The floating menu view is kept in a field so onPause can hide it.
        mIlopMainMenu = findViewById(R.id.ilop_main_menu);
        mIlopMainMenu.setOnClickListener(this);

        findViewById(R.id.ilop_main_menu_scan_btn).setOnClickListener(this);
        findViewById(R.id.ilop_main_menu_add_device_btn).setOnClickListener(this);

        initData();
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        // The user has to pull down 300 pixels before a refresh starts.
        binding.refresh.setDistanceToTriggerSync(300);//下拉刷新距离
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh does not reload the list straight away. A plain thread sleeps for
                // 3000 ms and then posts message 2, and the handler then stops the spinner and
                // calls listByAccount. The spinner therefore shows for at least three seconds.
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Posting the message moves the work back to the main thread, since the
                        // refresh view and the network callback code must not be touched from this
                        // worker thread.
                        myHandler.sendEmptyMessage(2);
                    }
                }.start();
            }
        });
    }

    /**
     * Sets the grid title without a count; listByAccount adds the count once devices arrive.
     */
    @Override
    protected void initData() {
        super.initData();
        binding.setDeviceSize(getString(R.string.my_device));
        binding.gvDevice.setOnItemClickListener(this);
        binding.gvDevice.setOnItemLongClickListener(this);
        // Starts the update check; its reply comes back to myHandler as message 1.
        sendHttpConnection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_home;
    }

    /**
     * Runs each time the screen comes to the foreground, including on return from a device screen,
     * so an added or removed device appears without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sends two independent requests whose replies may arrive in any order, since each one
        // updates different views.
        listByAccount();
        showPoint();
    }

    /**
     * Both the add icon and the empty-list placeholder lead to the same add-device screen.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.iv_add_device:
            case R.id.line_please_add:
                // The add-device flows are blocked when offline, with a toast instead. The scan
                // and tutorial entries are not checked.
                if (Utils.isNetwork(this)) {
                    startActivity(new Intent(this, NewAddDeviceActivity.class));
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.iv_user:
                // Uses request code 999, but onActivityResult ignores the code: any screen that
                // returns RESULT_OK makes this one finish.
                startActivityForResult(new Intent(this, UserActivity.class), 999);
                break;
            case R.id.iv_device_alert:
                startActivity(AlarmListActivity.class);
                break;
            case R.id.iv_tutorial:
                startActivity(TutorialActivity.class);
                break;
            case R.id.ilop_main_menu_scan_btn:
                // Scanning is opened through a router path string rather than a direct activity
                // class.
                Router.getInstance().toUrl(this, "page/scan");
                break;
            case R.id.ilop_main_menu_add_device_btn:
                if (Utils.isNetwork(this)) {
                    Bundle bundle = new Bundle();
                    Router.getInstance().toUrl(this, "page/ilopadddevice", bundle);
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
        }
    }

    /**
     * Opens the screen for the tapped device. Only devices whose status is 1, shown as online in
     * the grid, react; taps on offline devices do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(!isNetworkConnected()){
            Utils.show(getString(R.string.no_network));
            return;
        }
        // Position i indexes deviceInfoBeanList directly, which holds only while the adapter is
        // built on this same list.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0 && deviceInfoBeanList.get(i).getStatus() == 1) {
            // The tapped device is stored in the application singleton before navigation, because
            // most of the target screens get no extra with the bean.
            MyApplication.getInstance().setDeviceInfo(deviceInfoBeanList.get(i));
            // Each branch pairs a key with its CHINA_ variant, so both editions of a product open
            // the same screen. The checks run in order and the first match wins.
            if (ProductKey.CALCIUM.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_CALCIUM.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(CalciumActivity.class);
            } else if (ProductKey.FIVE_PUMP.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_FIVE_PUMP.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(FiveMainActivity.class);
            } else if (ProductKey.CHINA_X2S.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.X2S.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                // The guide pages are shown in place of the main X2S screen until the guide
                // preference is set.
                if (!PreferenceUtils.getInstance(mContext).getGuide()) {
                    startActivity(GuidePagesActivity.class);
                } else {
                    startActivity(X2sMainActivity.class);
                }
            } else if(ProductKey.CHINA_DRIPPING.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.DRIPPING.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.DRIP.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_DRIP.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(DripActivity.class);
            } else if(ProductKey.ELF.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_ELF.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                 startActivity(LiquidElfActivity.class);
            } else if(ProductKey.X1PRO_T.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_X1PRO_T.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(X1ProTActivity.class);
            } else if(ProductKey.CW.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_CW.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(ChangeWaterActivity.class);
            } else if(ProductKey.X2SR.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_X2SR.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(X2SRMainActivity.class);
            } else if(ProductKey.KH.key.equals(deviceInfoBeanList.get(i).getProductKey()) || ProductKey.CHINA_KH.key.equals(deviceInfoBeanList.get(i).getProductKey())) {
                startActivity(KHDetectActivity.class);
            } else {
                // Every key not matched above falls through to MainActivity, and two preference
                // flags decide its mode. The X1 group writes (device=false, x4=false); the F4 and
                // DDP4 group writes (true, false); the X4 and X5 groups write (true, true). Any
                // other key writes nothing, so MainActivity reads whatever flags the last device
                // left.
                if (ProductKey.X1.key.equals(deviceInfoBeanList.get(i).getProductKey()) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X1.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X1_PRO_MOULD.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.DDP1_PRO.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X1S.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                    PreferenceUtils.getInstance(this).setDevice(false);
                    PreferenceUtils.getInstance(this).setX4Status(false);
                } else if (deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.DDP4.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                    PreferenceUtils.getInstance(this).setDevice(true);
                    PreferenceUtils.getInstance(this).setX4Status(false);
                } else if (deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X4_PRO.key)|| deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X4_S.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
                    PreferenceUtils.getInstance(this).setDevice(true);
                    PreferenceUtils.getInstance(this).setX4Status(true);
                } else if(deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X5_S.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X5_S.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfoBeanList.get(i).getProductKey().equals(ProductKey.CHINA_X5_PRO.key)){
                    PreferenceUtils.getInstance(this).setDevice(true);
                    PreferenceUtils.getInstance(this).setX4Status(true);
                }
                // This is the only route that passes the bean as an intent extra, under the key
                // "DeviceInfoBean", as well as through the application singleton.
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(i)));
            }
        }
    }

    /**
     * Offers removal of the pressed device. It returns true even when the list is empty, so a long
     * press never also fires onItemClick.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(i);
            String name;
            if (deviceInfoBean.getNickName() != null && !TextUtils.isEmpty(deviceInfoBean.getNickName())) {
                name = deviceInfoBean.getNickName();
            } else {
                // Falls back to "DP_" plus the first four characters of the device name. For
                // example "A1B2C3D4" gives "DP_A1B2", while a three-character name such as "A1B"
                // is kept whole as "DP_A1B". This matches the label shown in the grid.
                name = "DP_" + ((deviceInfoBean.getDeviceName().length() > 3) ? deviceInfoBean.getDeviceName().substring(0, 4) : deviceInfoBean.getDeviceName());
            }
            DialogUtil.removeDevice(mContext, name, deviceInfoBeanList.get(i).getDeviceName(), () -> {
                // The first dialog from DialogUtil leads to this second confirmation dialog. Its
                // title, text and buttons are set each time because the instance is shared between
                // presses.
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                // The cast picks the View.OnClickListener overload of setOnCancelListener for the
                // lambda.
                dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
                dialog.setOnClickListener(v -> {
                    // Checks the network again at confirm time, because the connection may have
                    // dropped while the dialog was open.
                    if(!isNetworkConnected()){
                        Utils.show(getString(R.string.no_network));
                        return;
                    }
                    showProgressDialog(this, 0);
                    // The request runs asynchronously. The item is taken out of the list and the
                    // grid right away, before the server answers; a failed request reloads the
                    // list, which brings the item back.
                    removeDevice(deviceInfoBean.getIotId());
                    // Removes by the captured position i. This relies on the list still having the
                    // same order as when the long press happened.
                    deviceInfoBeanList.remove(i);
                    mAdapter.notifyDataSetChanged();
                });
            });
        }
        // Consuming the event stops the grid from also treating the long press as a click.
        return true;
    }

    //获取设备列表
    private void listByAccount() {
        // The bound-device list needs no parameters; the account comes from the iotAuth session.
        Map<String, Object> requestParams = new HashMap<>();
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/listBindingByAccount").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(requestParams).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // SDK callbacks may arrive off the UI thread, so every view change in this reply
                // is posted to the main thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    switch (response.getCode()) {
                        case 200:
                            Object deviceDate = response.getData();
                            if (deviceDate == null) {
                                return;
                            }
                            // The payload must be an org.json object whose "data" array holds the
                            // device entries. Any other shape ends the handling silently and keeps
                            // the current grid.
                            if (!(deviceDate instanceof JSONObject)) {
                                return;
                            }
                            try {
                                JSONArray items = ((JSONObject) deviceDate).getJSONArray("data");
                                // Converts the org.json array to text and parses it with fastjson
                                // into beans. The result replaces the list and is also stored in
                                // the application singleton for other screens.
                                deviceInfoBeanList = JSON.parseArray(items.toString(), DeviceInfoBean.class);
                                MyApplication.getInstance().setDeviceInfoBeanList(deviceInfoBeanList);
                                // A second post to the main thread. Any exception from parsing or
                                // from the UI work is caught below, and the screen keeps its
                                // previous state.
                                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                                    if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                                        binding.tvMyDevice.setText(getString(R.string.my_device) + "(" + deviceInfoBeanList.size() + ")");
                                        binding.linePleaseAdd.setVisibility(View.GONE);
                                        binding.gvDevice.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every load, bound to the
                                        // freshly parsed list, and mAdapter is updated by the same
                                        // assignment.
                                        binding.gvDevice.setAdapter(mAdapter = new CommonAdapter<DeviceInfoBean>(mContext, deviceInfoBeanList, R.layout.item_device_home) {
                                            @Override
                                            public void setData(ViewHolder holder, Object item) {
                                                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) item;
                                                // Entries whose thing type is "VIRTUAL", compared
                                                // without regard to case, get no status, name or
                                                // icon set.
                                                if (!deviceInfoBean.getThingType().equalsIgnoreCase("VIRTUAL")) {
                                                    TextView tv_online = (TextView) holder.getView(R.id.tv_status);
                                                    ImageView iv_icon = (ImageView) holder.getView(R.id.iv_device);
                                                    // Status 1 means online here and is the same value
                                                    // onItemClick requires before opening a device; any
                                                    // other value is shown as offline.
                                                    if (deviceInfoBean.getStatus() == 1) {
                                                        tv_online.setTextColor(DeviceHomeActivity.this.getResources().getColor(R.color.color_00AFFF));
                                                        tv_online.setText(DeviceHomeActivity.this.getString(R.string.online));
                                                    } else {
                                                        tv_online.setTextColor(DeviceHomeActivity.this.getResources().getColor(R.color.color_FFA200));
                                                        tv_online.setText(DeviceHomeActivity.this.getString(R.string.offline));
                                                    }
                                                    if (deviceInfoBean.getNickName() != null && !TextUtils.isEmpty(deviceInfoBean.getNickName())) {
                                                        holder.setText(R.id.tv_device_name, deviceInfoBean.getNickName());
                                                    } else {
                                                        holder.setText(R.id.tv_device_name, "DP_" + ((deviceInfoBean.getDeviceName().length() > 3) ? deviceInfoBean.getDeviceName().substring(0, 4) : deviceInfoBean.getDeviceName()));
                                                    }
                                                    // Picks the icon by product key, usually pairing it
                                                    // with its CHINA_ variant. Some keys have empty
                                                    // branches, and keys not listed fall through; in
                                                    // both cases the image background is left as it was.
                                                    if (deviceInfoBean.getProductKey().equals(ProductKey.X1.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.x1_icon);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfoBean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.x1_pro2);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key) || deviceInfoBean.getProductKey().equals(ProductKey.X1PRO_T.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.x1_pro_t);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.f4_pro);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.CALCIUM.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_CALCIUM.key) || deviceInfoBean.getProductKey().equals(ProductKey.ELF.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.icon_fx_stp);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.icon_t5);
                                                    } else if (deviceInfoBean.getProductKey().equals(ProductKey.X2S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X2S.key)) {
                                                        iv_icon.setBackgroundResource(R.drawable.x2s);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X4_S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X4_S.key)){

                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X5_S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X5_S.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)){

                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.DRIP.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_DRIP.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.home_pho_drip_pro);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.DDP4.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.home_pho_ddp4);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.DDP1_PRO.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X2SR.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X2SR.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.settings_pho_x2sr);
                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.KH.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_KH.key)){

                                                    } else if(deviceInfoBean.getProductKey().equals(ProductKey.X1S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1S.key)){
                                                        iv_icon.setBackgroundResource(R.drawable.settings_pho_x1_s);
                                                    }
                                                }
                                            }
                                        });

                                    } else {
                                        // With no devices, the title has no count and the add
                                        // placeholder replaces the grid.
                                        binding.tvMyDevice.setText(getString(R.string.my_device));
                                        binding.linePleaseAdd.setVisibility(View.VISIBLE);
                                        binding.gvDevice.setVisibility(View.GONE);
                                        // The guide is started only when the list is empty and at
                                        // least one help flag is still set. It is posted with a
                                        // one-second delay, presumably to let the layout settle
                                        // first.
                                        if (PreferenceUtils.getInstance(mContext).getAddHelp() || PreferenceUtils.getInstance(mContext).getAlarmHelp() || PreferenceUtils.getInstance(mContext).getManualHelp()) {
                                            myHandler.sendEmptyMessageDelayed(3, 1000);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 401:
                            // A 401 reply logs the user out. On success it opens the start screen
                            // and finishes this one; on failure it does nothing.
                            LoginBusiness.logout(new ILogoutCallback() {
                                @Override
                                public void onLogoutSuccess() {
                                    startActivity(StartActivity.class);
                                    finish();
                                }

                                @Override
                                public void onLogoutFailed(int i, String s) {

                                }
                            });
                            break;
                        default:
                            // Uses the server's localized message when the app language starts
                            // with "zh", and the plain message otherwise.
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                            break;
                    }
                });
            }
        });
    }

    //删除设备
    private void removeDevice(String iotId) {
        // Unbinds one device from the account by its iotId.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/unbindAccountAndDev").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(requestParams).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // On a transport failure the progress dialog is dismissed after 1000 ms and the
                // list is reloaded from the server, which puts back the item already removed
                // locally.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissDelayDialog(1000);
                    listByAccount();
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    switch (response.getCode()) {
                        case 200:
                            // The list was already shortened before the request, so the count here
                            // is the new one. For example, removing one of three devices shows
                            // "(2)", and removing the last one brings back the add placeholder.
                            if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                                binding.tvMyDevice.setText(getString(R.string.my_device) + "(" + deviceInfoBeanList.size() + ")");
                            } else {
                                binding.tvMyDevice.setText(getString(R.string.my_device));
                                binding.linePleaseAdd.setVisibility(View.VISIBLE);
                                binding.gvDevice.setVisibility(View.GONE);
                            }
                            // Closes the confirmation dialog only on success; on a server error it
                            // stays open.
                            dialog.dismiss();
                            dismissDelayDialog(1000);
                            break;
                        default:
                            // On a server error the removed item stays hidden locally until the
                            // next listByAccount, for example on the next resume.
                            dismissDelayDialog(1000);
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                            break;
                    }
                });
            }
        });
    }

    /**
     * Starts the app-update check. The reply is expected at myHandler as message 1, holding JSON
     * with "version", "description" and "firmware" fields.
     */
    private void sendHttpConnection() {
        String urlUpdate;
        // The process name picks which of two update feeds to read; any process name other than
        // the one compared here uses the second feed.
        if (Utils.getAppProcessName(mContext).equals("com.sysato.remoteAbroad")) {
            urlUpdate = "https://updates.example/app/android_apk/english/app.json";
        } else {
            urlUpdate = "https://updates.example/app/android_apk/chinese/app.json";
        }
        MyHttpClient.getInstance().getConn(urlUpdate, myHandler);
    }

    /**
     * 引导页步骤
     */
    private void guide() {
        // Shows one step of the first-run guide as a bubble next to a toolbar icon. The steps run
        // in fixed priority: add device, then alerts, then tutorial, each decided by its
        // preference flag.
        guideView = GuideView.Builder
                .newInstance(this)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .build();

        TextView view = new TextView(this);
        view.setBackgroundResource(R.drawable.icon_bubble);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setTextSize(13);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 35, 0, 0);
        // Only the first set flag is used, so the steps appear one at a time in that order. If no
        // flag is set, the bubble has no text and no target.
        if (PreferenceUtils.getInstance(mContext).getAddHelp()) {
            view.setText(getString(R.string.click_device));
            guideView.setTargetView(binding.ivAddDevice);
        } else if (PreferenceUtils.getInstance(mContext).getAlarmHelp()) {
            view.setText(getString(R.string.click_alert));
            guideView.setTargetView(binding.ivDeviceAlert);
        } else if (PreferenceUtils.getInstance(mContext).getManualHelp()) {
            view.setText(getString(R.string.click_tutorial));
            view.setBackgroundResource(R.drawable.popover);
            guideView.setTargetView(binding.ivTutorial);
            // The tutorial step uses a different bubble drawable and shifts it 240 pixels
            // sideways.
            guideView.setOffsetX(240);
        }
        guideView.setCustomGuideView(view);
        guideView.setShape(GuideView.MyShape.CIRCULAR);
        guideView.setBgColor(getResources().getColor(R.color.transparent));

        // A tap clears the flag of the step just shown, using the same priority order, hides this
        // overlay and calls guide again. That builds the next step, so the guide moves forward one
        // flag per tap.
        guideView.setOnclickListener(() -> {
            if (PreferenceUtils.getInstance(mContext).getAddHelp()) {
                PreferenceUtils.getInstance(mContext).setAddHelp(false);
            } else if (PreferenceUtils.getInstance(mContext).getAlarmHelp()) {
                PreferenceUtils.getInstance(mContext).setAlarmHelp(false);
            } else if (PreferenceUtils.getInstance(mContext).getManualHelp()) {
                PreferenceUtils.getInstance(mContext).setManualHelp(false);
            }
            if (guideView != null) {
                guideView.hide();
            }
            // Recursion ends once all flags are cleared: the rebuilt view is then never shown.
            guide();
        });
        // show is called only while the tutorial flag is set, so a step is shown only when that
        // flag is still pending, whichever step is first.
        if (PreferenceUtils.getInstance(mContext).getManualHelp()) {
            guideView.show();
        }
    }

    /**
     * Feedback红点接口
     */
    private void showPoint() {
        // Asks whether there is unread feedback. A 200 reply with Boolean true shows the red point
        // on the user icon.
        IoTRequest request = new IoTRequestBuilder().setPath("/feedback/redpoint/get").setScheme(Scheme.HTTPS).setApiVersion("1.0.0").setAuthType("iotAuth").build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    switch (response.getCode()) {
                        case 200:
                            Object data = response.getData();
                            if (data == null) {
                                return;
                            }
                            // A non-Boolean payload, or false, hides the point. A null payload
                            // returns early and leaves the point as it was.
                            if (data instanceof Boolean) {
                                if ((boolean) data) {
                                    binding.ivPoint.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivPoint.setVisibility(View.GONE);
                                }
                            } else {
                                binding.ivPoint.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            // Any code other than 200 only dismisses a progress dialog, if one is
                            // open; the point keeps its state.
                            dismissProgressDialog();
                            break;
                    }
                });

            }
        });
    }

    /**
     * Any screen opened for a result that returns RESULT_OK closes this one; the request code is
     * not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


    /**
     * Hides the floating menu whenever the screen leaves the foreground, so it is not still open
     * when the user comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIlopMainMenu.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs on the main looper and takes its messages from the update check, the refresh thread and
     * the empty-list guide trigger. It reaches the activity's fields through the enclosing
     * instance.
     */
    class MyHandler extends Handler {
        /**
         * Held weakly so that a pending message does not by itself keep a finished activity alive.
         */
        private final WeakReference<DeviceHomeActivity> handlerActivity;

        private MyHandler(DeviceHomeActivity activity) {
            handlerActivity = new WeakReference<DeviceHomeActivity>(activity);
        }


        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Stops handling once the activity has been collected.
            if (handlerActivity.get() == null) {

                return;
            }
            // Message 1 carries the update JSON in msg.obj as text. A missing key or malformed
            // text throws JSONException, which is caught, so no dialog is shown.
            if (msg.what == 1) {
                JSONObject jsonData = null;
                try {
                    jsonData = new JSONObject(msg.obj.toString());
                    // Versions are compared part by part numerically. For example, local "1.9.0"
                    // against remote "1.10.0" gives a negative result, so the update dialog is shown.
                    if (Utils.compareVersions(Utils.getVersion(mContext), jsonData.getString("version")) < 0) {
                        // The dialog gets the remote version, its description and the download URL
                        // from the "firmware" field.
                        update.setVersion(jsonData.getString("version"));
                        update.setDescribe(jsonData.getString("description"));
                        update.setUrl(jsonData.getString("firmware"));
                        update.showUpdateDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (msg.what == 2) {
                // Stops the pull-to-refresh spinner that the refresh thread's three-second delay
                // kept running, then reloads the list.
                binding.refresh.setRefreshing(false);
                listByAccount();
            } else if (msg.what == 3) {
                // Message 3 comes from the empty-list branch of listByAccount after a one-second
                // delay.
                guide();
            }

        }
    }

}
