/*
 * Runs the device settings screen: it shows the product's picture, name, current flow rates and
 * firmware version, and routes each settings row to its activity or to a confirm dialog. Data
 * arrives on one of two paths. When isUdp is set, a query frame goes out through the UDPServer
 * singleton and the replies come back through originalData. Otherwise cloud requests read the
 * version info and write the same query frame into the PumpSerialNumber property. The fields
 * f4Flow, fpfs and rpm are filled by the replies in originalData and read later by the
 * flow-calibration click, so that row has data only once a reply has arrived. Factory reset and
 * device removal both end by finishing the host activity.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.FragmentSetBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.calcium.CalciumFlowCalibrationActivity;
import com.sysato.remoteAbroad.main.calcium.TubeSettingActivity;
import com.sysato.remoteAbroad.main.drip.FlowerCalibrationDiagramActivity;
import com.sysato.remoteAbroad.main.five.FiveFlowCalibrationActivity;
import com.sysato.remoteAbroad.main.kh.TestSettingsActivity;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.main.ui.QRCodeActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FivePumpFlow;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the click listener for every settings row and the listener for raw device frames,
 * so one instance handles user input and device replies.
 */
public class SetFragment extends BaseFragment implements View.OnClickListener, UDPServer.OriginalDataListener {

    /**
     * Set in onCreateView; every later view access goes through it, so no method here should run
     * before the view exists.
     */
    private FragmentSetBinding binding;
    private Context mContext;
    /**
     * One dialog is shared by the remove and reset rows; each click sets its title, text and
     * listeners again, so the last row clicked decides what OK does.
     */
    private CommonDialog dialog;
    /**
     * The current device, re-read from MyApplication in getData on each resume; nearly every
     * branch in this class keys off its product key.
     */
    private DeviceInfoBean bean;
    /**
     * Latest firmware version from the cloud, stored when getDeviceVersion parses a response.
     */
    private String version;
    /**
     * Release notes for a newer firmware, passed to the update screen with the version text.
     */
    private String desc;
    /**
     * Becomes true only when the cloud reports a firmware newer than the current one; the firmware
     * row does nothing until then.
     */
    private boolean isCheck;
    /**
     * Per-channel flow rates in ml/min for the multi-channel products, rebuilt from each matching
     * reply and shown in the channel picker.
     */
    private List<Float> f4Flow;
    /**
     * Per-pump speed and flow entries for the five-pump products, rebuilt from each matching
     * reply; a picked entry is passed on to the calibration screen.
     */
    private List<FivePumpFlow> fpfs;
    /**
     * Shared UDP channel used in local mode for both sending frames and delivering replies.
     */
    private UDPServer udpServer;
    /**
     * Speed from the last record of the X1PRO_T flow reply; passed as the "rpm" extra when that
     * product opens flow calibration.
     */
    private float rpm;
    /**
     * Value built from bytes 11 to 14 of a version reply when not in UDP mode; passed to the
     * network setup screen.
     */
    private long qrCode;


    public static SetFragment newInstance() {
        return new SetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity as the Context for dialogs, preferences and toasts used later.
        mContext = getActivity();
        udpServer = UDPServer.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding before initEvents can run, because onResume comes after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties old flow lists so the pickers show nothing stale until fresh replies rebuild
        // them.
        if (f4Flow != null) f4Flow.clear();
        if (fpfs != null) fpfs.clear();
        // Runs on every resume, so listeners are re-attached and the device is queried again each
        // time the screen comes back.
        initEvents();
    }

    /**
     * Attaches this fragment to every clickable row, then opens a progress dialog that getData
     * schedules to close.
     */
    private void initEvents() {
        binding.rlName.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlSetTime.setOnClickListener(this);
        binding.rlFlow.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.rlSerial.setOnClickListener(this);
        binding.lineConn.setOnClickListener(this);
        binding.lineTube.setOnClickListener(this);
        binding.rlTestSet.setOnClickListener(this);
        // Opened here and closed by the delayed dismiss in getData, so the spinner shows whichever
        // path is taken.
        showProgressDialog(getActivity(), 0);
        getData();
    }

    private void getData() {

        // Reads the device fresh on each resume, so a nickname changed on another screen shows up
        // here.
        bean = (DeviceInfoBean) MyApplication.getInstance().getDeviceInfo();

        binding.title.setTitle(getString(R.string.settings));
        // Picks the picture by product key; the X4_S, X5_PRO and dripping branches keep the layout
        // image. The same product groupings are repeated in onClick, originalData,
        // getFirmwareVersion and getSendData, so a new key must be added to each chain that should
        // handle it.
        if (bean.getProductKey().equals(ProductKey.X1.key) || bean.getProductKey().equals(ProductKey.CHINA_X1.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.x1_icon);
        } else if (bean.getProductKey().equals(ProductKey.X1S.key) || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.settings_pho_x1_s);
        } else if (bean.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || bean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.x1_pro2);
        } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || bean.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
        } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.icon_t5);
        } else if (bean.getProductKey().equals(ProductKey.X4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (bean.getProductKey().equals(ProductKey.X4_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
            // keeps the layout's default image
        } else if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) ||
                bean.getProductKey().equals(ProductKey.DRIPPING.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIPPING.key)) {
            // keeps the layout's default image
        } else if (bean.getProductKey().equals(ProductKey.DRIP.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.home_pho_drip_pro);
        } else if (bean.getProductKey().equals(ProductKey.DDP4.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.home_pho_ddp4);
        } else if (bean.getProductKey().equals(ProductKey.DDP1_PRO.key)) {
            binding.ivDevice.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
        } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            // Only the X1PRO_T products show the tube settings row.
            binding.lineTube.setVisibility(View.VISIBLE);
            binding.ivDevice.setBackgroundResource(R.drawable.x1_pro_t);
        } else if (bean.getProductKey().equals(ProductKey.KH.key) || bean.getProductKey().equals(ProductKey.CHINA_KH.key)) {
            // For the KH products the flow row is hidden and the test settings row is shown
            // instead.
            binding.rlFlow.setVisibility(View.GONE);
            binding.lineTest.setVisibility(View.VISIBLE);
        }

        // Closes the progress dialog from initEvents after a delay of 3000, whether or not any
        // reply has arrived.
        dismissDelayDialog(3000);

        // Shows the nickname when set, else the device name, in both name fields.
        binding.tvNickName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        // Local mode hides the cloud-only rows (current version, update and remove) because those
        // need the cloud API.
        if (isUdp) {
            binding.tvCurrentVersion.setVisibility(View.GONE);
            binding.rlUpdate.setVisibility(View.GONE);
            binding.v1.setVisibility(View.GONE);
            binding.tvRemove.setVisibility(View.GONE);
            // Sends the same product-specific query frame that getFlow writes to the cloud;
            // getSendData returns null for keys it does not list, such as the KH products.
            udpServer.btEncrypt(getSendData());
            // Registers this fragment so that UDP replies reach originalData.
            udpServer.setOriginalData(this);
        } else {
            // Cloud mode: after registerListener, three independent requests fetch the installed
            // version, the newest firmware and the flow data.
            registerListener();
            getCurrentVersion();
            getDeviceVersion();
            getFlow();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_flow://流量校准
                intent = null;
                // Single-channel products open calibration directly. Multi-channel and five-pump
                // products first show a picker filled from the lists that originalData built.
                // Dripping products open the diagram screen, and X1PRO_T passes the stored rpm.
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        || ProductKey.DDP1_PRO.key.equals(bean.getProductKey()) || bean.getProductKey().equals(ProductKey.X1S.key)
                        || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                    intent = new Intent(getActivity(), FlowCalibrationActivity.class);
                    startActivity(intent);
                } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                        || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        || ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                        || ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                    // Channel names saved in MyApplication; each row's label comes from the name
                    // whose index matches the row position.
                    List<F4ProGroupName> groupNames = (List<F4ProGroupName>) MyApplication.getInstance().getChannelName();
                    CommonListDialog<Float> commonListDialog = new CommonListDialog<Float>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object data) {
                            // Rows without a matching name keep the layout's default label; the
                            // speed text is always set from the list value.
                            if (groupNames != null) {
                                for (F4ProGroupName name : groupNames) {
                                    if (name.getIndex() == holder.getPosition()) {
                                        holder.setText(R.id.tv_device_name, name.getGroupName());
                                    }
                                }
                            }
                            holder.setText(R.id.tv_content, getString(R.string.speed_) + data.toString() + "ml/min");
                        }
                    };
                    commonListDialog.setTitle(getString(R.string.select_channel));
                    commonListDialog.setLayout(true);
                    // A picker opened before any flow reply arrives gets an empty list rather than
                    // null.
                    if (f4Flow == null) f4Flow = new ArrayList<>();
                    commonListDialog.setData(f4Flow);
                    commonListDialog.show();
                    // Records the chosen channel in MyApplication before launching, so the
                    // calibration screen knows the channel; the "f4pro" flag marks the
                    // multi-channel case.
                    commonListDialog.setOnItem(position -> {
                        Intent intent1 = new Intent(getActivity(), FlowCalibrationActivity.class);
                        intent1.putExtra("f4pro", true);
                        // Uses the saved name when one exists at that position, else a numbered
                        // label: position 0 becomes the pump string followed by 1.
                        if (groupNames.size() > position) {
                            intent1.putExtra("name", groupNames.get(position).getGroupName());
                        } else {
                            intent1.putExtra("name", getString(R.string.pump) + (position + 1));
                        }
                        // The index is stored globally rather than passed in the intent.
                        MyApplication.getInstance().setIndex(position);
                        startActivity(intent1);
                    });
                } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
                    List<F4ProGroupName> groupNames = (List<F4ProGroupName>) MyApplication.getInstance().getChannelName();
                    CommonListDialog<FivePumpFlow> commonListDialog = new CommonListDialog<FivePumpFlow>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object data) {
                            if (groupNames != null) {
                                for (F4ProGroupName name : groupNames) {
                                    if (name.getIndex() == holder.getPosition()) {
                                        holder.setText(R.id.tv_device_name, name.getGroupName());
                                    }
                                }
                            }
                            holder.setText(R.id.tv_content, getString(R.string.speed_) + ((FivePumpFlow) data).getRmp() + "rmp " + ((FivePumpFlow) data).getFlow() + "ml/min");
                        }
                    };
                    commonListDialog.setTitle(getString(R.string.select_pump));
                    commonListDialog.setLayout(true);
                    // Same empty-list guard as the channel picker, for the five-pump entries.
                    if (fpfs == null) fpfs = new ArrayList<>();
                    commonListDialog.setData(fpfs);
                    commonListDialog.show();
                    // Unlike the channel picker, this one closes itself after launching
                    // calibration.
                    commonListDialog.setOnItem(position -> {
                        Intent intent1 = new Intent(getActivity(), FiveFlowCalibrationActivity.class);
                        if (groupNames.size() > position) {
                            intent1.putExtra("name", groupNames.get(position).getGroupName());
                        } else {
                            intent1.putExtra("name", getString(R.string.pump) + (position + 1));
                        }
                        // Passes the whole entry picked from the list (index, speed and flow) so
                        // the calibration screen starts from its current values.
                        intent1.putExtra("fivePump", fpfs.get(position));
                        startActivity(intent1);
                        commonListDialog.dismiss();
                    });
                } else if (ProductKey.DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey()) || ProductKey.DRIP.key.equals(bean.getProductKey())) {
                    startActivity(new Intent(getActivity(), FlowerCalibrationDiagramActivity.class));
                } else if (ProductKey.X1PRO_T.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1PRO_T.key.equals(bean.getProductKey())) {
                    intent = new Intent(getActivity(), CalciumFlowCalibrationActivity.class);
                    // rpm is 0 until an X1PRO_T flow reply has been parsed in originalData.
                    intent.putExtra("rpm", rpm);
                    startActivity(intent);
                }
                break;
            case R.id.rl_name://设备昵称
                // Single-channel products edit one name, passed in as "f4Name" using the same
                // nickname fallback as the header. Five-pump and multi-channel products open the
                // per-channel name screen. The KH products are not listed, so for them this row
                // does nothing.
                if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                        || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                        || ProductKey.DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                        || ProductKey.DDP1_PRO.key.equals(bean.getProductKey()) || bean.getProductKey().equals(ProductKey.DRIP.key)
                        || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key) || bean.getProductKey().equals(ProductKey.X1PRO_T.key)
                        || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)
                        || bean.getProductKey().equals(ProductKey.X1S.key) || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                    intent = new Intent(getActivity(), SetNameActivity.class);
                    // Nickname when set, else the device name, so the edit field starts with what
                    // the header shows.
                    intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
                    startActivity(intent);
                } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
                    intent = new Intent(getActivity(), SetF4proNameActivity.class);
                    startActivity(intent);
                } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                        || ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                        || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                        || ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                        || ProductKey.DDP4_PRO.key.equals(bean.getProductKey()) || ProductKey.DDP4.key.equals(bean.getProductKey())) {
                    intent = new Intent(getActivity(), SetF4proNameActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_update://固件版本
                if (Utils.isNetwork(mContext)) {
                    // Without network a toast is shown; with network, the update screen opens only
                    // after getDeviceVersion has set isCheck. Request code 101 is matched in
                    // onActivityResult.
                    if (isCheck)
                        startActivityForResult(new Intent(getActivity(), FirmwareUpdateContentActivity.class).putExtra("version",
                                binding.tvUpdate.getText().toString()).putExtra("desc", desc), 101);
                } else
                    Utils.show(getString(R.string.no_network));
                break;
            case R.id.rl_set_time://定时启停
                startActivity(new Intent(getActivity(), SetTimesActivity.class));
                break;
            case R.id.rl_serial://序列号
                startActivity(new Intent(mActivity, DeviceSerialNumberActivity.class));
                break;
            case R.id.tv_remove://移除设备
                // The dialog is created lazily and then reused by both the remove and reset rows.
                if (dialog == null) dialog = new CommonDialog(mContext);
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                // The listeners are replaced on each click, so OK always runs the action of the
                // row most recently clicked.
                dialog.setOnCancelListener((View.OnClickListener) view1 -> dialog.dismiss());
                dialog.setOnClickListener(view1 -> {
                    showProgressDialog(getActivity(), 0);
                    removeDevice();
                });
                break;
            case R.id.line_tube://管路设置
                startActivity(new Intent(mActivity, TubeSettingActivity.class));
                break;
            case R.id.rl_reset://恢复出厂设置
                // Checks the network before the confirm dialog, in both local and cloud mode.
                if (!Utils.isNetwork(mContext)) {
                    Utils.show(getString(R.string.no_network));
                    return;
                }
                if (dialog == null) dialog = new CommonDialog(mContext);
                dialog.setTitle(getString(R.string.factory_settings_reset));
                dialog.setContent(getString(R.string.all_set_factory));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.reset));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) view1 -> dialog.dismiss());
                dialog.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    showProgressDialog(getActivity(), 0);
                    // Local reset clears every locally saved group, channel and aisle preference,
                    // sends the reset frame over UDP and finishes at once without waiting for a
                    // reply. Cloud mode goes through getFirmwareVersion("05"), which does the
                    // clean-up when its response arrives.
                    if (isUdp) {
                        PreferenceUtils.getInstance(mContext).setLocalGroupName(null);
                        PreferenceUtils.getInstance(mContext).setLocalChannelName(null);
                        PreferenceUtils.getInstance(mContext).setX1Aisle(null);
                        PreferenceUtils.getInstance(mContext).setF4_AISLE1(null);
                        PreferenceUtils.getInstance(mContext).setF4_AISLE2(null);
                        PreferenceUtils.getInstance(mContext).setF4_AISLE3(null);
                        PreferenceUtils.getInstance(mContext).setF4_AISLE4(null);
                        PreferenceUtils.getInstance(mContext).setX5Aisle5(null);
                        // Same frame as the cloud reset request: type "05" with a one-byte "00"
                        // payload.
                        udpServer.btEncrypt(Utils.sendData("00", "05", 1, "00"));
                        dismissProgressDialog();
                        mActivity.finish();
                    } else getFirmwareVersion("05");
                });
                break;
            case R.id.line_conn://设备联网
                // qrCode is 0 unless a version reply has already set it; the row only becomes
                // visible once it has.
                startActivity(new Intent(mActivity, QRCodeActivity.class).putExtra("qrCode", qrCode));
                break;
            case R.id.rl_test_set://检测设置
                startActivity(new Intent(mActivity, TestSettingsActivity.class));
                break;
        }
    }

    @Override
    public void originalData(OriginalData data) {
        // Dispatches on two header bytes, index 5 and index 7. Each branch hops to the UI thread
        // because it touches views and fields that the click handlers read. The three flow
        // branches then ask for the version reply, which the last branch handles.
        if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 0x13) {
            // The parsing runs on the UI thread, so f4Flow is never rebuilt while a click handler
            // reads it.
            mActivity.runOnUiThread(() -> {
                byte[] bytes = data.getBodyBytes();
                // A reply shorter than 8 bytes is dropped without requesting the version.
                if (bytes.length < 8) return;
                // bytes[2] is the record count; it is a signed byte, so a value of 0x80 or higher
                // is negative and the loop reads no records.
                byte size = bytes[2];
                f4Flow = new ArrayList<>();
                // Records are 5 bytes apart, each with a 4-byte value at offset i+2. The index
                // expression i += 5 both reads the last byte and moves i on: the first record
                // reads bytes 4 to 7, then i becomes 7 and the next reads bytes 9 to 12.
                for (int i = 2, j = 0; j < size; j++) {
                    // Stops early when the body holds fewer records than the count claims, instead
                    // of reading past the end.
                    if (i + 5 >= bytes.length) break;
                    byte[] data1 = new byte[]{
                            bytes[i + 2],
                            bytes[i + 3],
                            bytes[i + 4],
                            bytes[i += 5]
                    };
                    // The four bytes become a hex string parsed as an unsigned 32-bit number,
                    // which fits in a Long.
                    Long timer = Long.valueOf(Utils.bytesToHexFun2(data1), 16);
                    float flow = 0;
                    // Flow is 60 divided by the value over 1000: a value of 1000 gives 60, and 500
                    // gives 120. Zero stays 0, avoiding a division by zero; the result goes
                    // through Utils.keep2 and is parsed back to float.
                    if (timer > 0)
                        flow = Float.parseFloat(Utils.keep2(1 / (timer / 1000f) * 60f));
                    // Single-channel products show the speed in the header, so with several
                    // records the last one wins. Multi-channel products collect every value for
                    // the picker instead.
                    if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                            || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                            || ProductKey.DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                            || ProductKey.DDP1_PRO.key.equals(bean.getProductKey()) || ProductKey.DRIP.key.equals(bean.getProductKey())
                            || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())
                            || bean.getProductKey().equals(ProductKey.X1S.key) || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                        binding.tvSpeed.setText(getString(R.string.speed_) + flow + "ml/min");
                        binding.tvSpeed.setVisibility(View.VISIBLE);
                    } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                            || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                            || ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                            || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                            || ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                            || ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                        // Multi-channel products hide the header speed because each channel's rate
                        // appears only in the picker.
                        binding.tvSpeed.setVisibility(View.GONE);
                        f4Flow.add(flow);
                    }
                }
                // After the flow reply, asks for the version reply ("04", no payload) over the
                // same path the data came from.
                if (isUdp) {
                    udpServer.btEncrypt(Utils.sendData("00", "04", 0));
                } else {
                    getFirmwareVersion("04");
                }
            });
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 0x13) {
            // Reply for X1PRO_T: records are 9 bytes apart, each with a 4-byte flow and a 4-byte
            // speed.
            mActivity.runOnUiThread(() -> {
                byte[] bytes = data.getBodyBytes();
                // Shorter than 3 bytes means there is no count byte, so the reply is dropped.
                if (bytes.length < 3) return;
                byte size = bytes[2];
                float flow = 0;
                // Starts at i=2 and moves i by 9 through i += 9: the first record reads flow from
                // bytes 4 to 7 and speed from bytes 8 to 11, the next starts at byte 13. Each
                // record overwrites flow and rpm, so only the last one is kept.
                for (int i = 2, j = 0; j < size; j++) {
                    if (i + 9 >= bytes.length) break;
                    flow = Utils.getUnsigned32(bytes[i + 2], bytes[i + 3], bytes[i + 4], bytes[i + 5]);
                    rpm = Utils.getUnsigned32(bytes[i + 6], bytes[i + 7], bytes[i + 8], bytes[i += 9]);
                }
                // The flow shown is the last record parsed, or 0 when the count is 0 or the body
                // is too short.
                binding.tvSpeed.setText(getString(R.string.speed_) + Utils.keep2(flow) + "ml/min");
                binding.tvSpeed.setVisibility(View.VISIBLE);
                if (isUdp) {
                    udpServer.btEncrypt(Utils.sendData("00", "04", 0));
                } else {
                    getFirmwareVersion("04");
                }
            });
        } else if (data.getHeadBytes()[5] == 83 && data.getHeadBytes()[7] == 16) {
            // Five-pump reply: record i starts at byte i*9+3 with a one-byte index, then a 4-byte
            // speed and a 4-byte flow. For example, record 1 uses bytes 12 to 20.
            mActivity.runOnUiThread(() -> {
                byte[] bytes = data.getBodyBytes();
                // A reply with fewer than 3 bytes has no count byte and is dropped.
                if (bytes.length < 3) return;
                byte size = bytes[2];
                fpfs = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Record i ends at byte i*9+11, so the loop stops as soon as a record would
                    // not fit: a 12-byte body yields only record 0.
                    if (i * 9 + 11 >= bytes.length) break;
                    FivePumpFlow flow = new FivePumpFlow();
                    flow.setIndex(bytes[i * 9 + 3]);
                    flow.setRmp(Utils.getUnsigned32(bytes[i * 9 + 4], bytes[i * 9 + 5], bytes[i * 9 + 6], bytes[i * 9 + 7]));
                    flow.setFlow(Utils.getUnsigned32(bytes[i * 9 + 8], bytes[i * 9 + 9], bytes[i * 9 + 10], bytes[i * 9 + 11]));
                    fpfs.add(flow);
                }
                // Five-pump speeds appear only in the picker, so the header speed is hidden.
                binding.tvSpeed.setVisibility(View.GONE);
                if (isUdp) {
                    udpServer.btEncrypt(Utils.sendData("00", "04", 0));
                } else {
                    getFirmwareVersion("04");
                }
            });
        } else if (data.getHeadBytes()[5] == 80 && data.getHeadBytes()[7] == 0x04) {
            // Version reply: bytes 2, 3 and 4 are joined as signed decimals, so 1, 2 and 3 give
            // "1.2.3".
            mActivity.runOnUiThread(() -> {
                byte[] bytes = data.getBodyBytes();
                if (bytes.length < 5) return;
                String version = bytes[2] + "." + bytes[3] + "." + bytes[4];
                binding.tvFirmwareVersion.setText(getString(R.string.firmware_version) + version);
                // The qrCode part needs at least 15 bytes and is used only in cloud mode; a
                // local-mode reply leaves the network row hidden.
                if (bytes.length > 14 && !isUdp) {
                    byte[] bytes1 = new byte[]{
                            bytes[11],
                            bytes[12],
                            bytes[13],
                            bytes[14]
                    };
                    // Bytes 11 to 14 read as one hex number: 00 00 01 00 gives 256.
                    qrCode = Long.valueOf(Utils.bytesToHexFun2(bytes1), 16);
                    binding.lineConn.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Asks the cloud OTA endpoint for the firmware info; when its current version is older, marks
     * the update row red and enables it.
     */
    private void getDeviceVersion() {
        if (bean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());// 设备的唯一标识
        IoTRequest request = new IoTRequestBuilder()
                .setPath("living/ota/firmware/file/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        // The callback may arrive off the main thread, so the response is handled through the
        // main-thread handler because it writes views.
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    try {
                        Object object = ioTResponse.getData();
                        // A missing or non-JSONObject payload leaves isCheck false, so the update
                        // row stays inactive.
                        if (object == null) return;
                        if (!(object instanceof JSONObject)) return;
                        JSONObject jsonObject = (JSONObject) object;
                        version = jsonObject.getString("firmwareVersion");
                        // Versions are compared part by part as numbers. For example, current
                        // "1.2.9" against firmware "1.2.10" marks an update.
                        if (Utils.compareVersions(jsonObject.getString("currentVersion"), version) < 0) {
                            isCheck = true;
                            binding.tvUpdate.setText(version);
                            binding.tvUpdate.setTextColor(getResources().getColor(R.color.color_FF5753));
                            desc = jsonObject.getString("details");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Reads the installed firmware version from the cloud device info and shows it under "current
     * version".
     */
    private void getCurrentVersion() {
        if (bean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/info/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Shows the localized message when the app language starts with "zh", else the
                    // plain message. Processing goes on, so a payload that still arrives is shown.
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                    Object object = ioTResponse.getData();
                    if (object == null) return;
                    if (!(object instanceof JSONObject)) return;
                    JSONObject jsonObject = (JSONObject) object;
                    // The label is updated only when the payload has "firmwareVersion"; otherwise
                    // it keeps its old text.
                    if (jsonObject.has("firmwareVersion")) {
                        try {
                            binding.tvCurrentVersion.setText(mActivity.getResources().
                                    getString(R.string.current_version) + jsonObject.getString("firmwareVersion"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes a command frame into the PumpSerialNumber property. Type "04" is the version query
     * with no payload, and "05" is the reset with the one-byte payload "00", matching the UDP
     * frames. Only "05" has follow-up work in the callbacks.
     */
    private void getFirmwareVersion(String type) {
        if (bean == null) return;
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // Any type other than "04" gets the one-byte "00" payload; the code here calls this
            // method only with "04" or "05".
            if (type.equals("04")) {
                jsonObject.put("PumpSerialNumber", Utils.sendData("00", type, 0));
            } else {
                jsonObject.put("PumpSerialNumber", Utils.sendData("00", type, 1, "00"));
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Only a failed reset closes the progress dialog; a failed version query leaves no
                // trace but the log.
                if (type.equals("05")) ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The reset clean-up runs on any response, before the response code is
                    // checked. It clears the cloud channel and group names, and the flower modes
                    // for dripping products, then the local aisle preferences. setGroup's success
                    // then finishes the activity.
                    if (type.equals("05")) {
                        if (ProductKey.DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                                || ProductKey.DRIP.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIP.key.equals(bean.getProductKey())) {
                            setGroupName();
                            setGroup();
                            setDrip();
                        } else {
                            setGroupName();
                            setGroup();
                        }
                        // Only the aisle preferences for the product's own family are cleared;
                        // other products keep theirs.
                        PreferenceUtils instance = PreferenceUtils.getInstance(mContext);
                        if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                                || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                                || ProductKey.DDP1_PRO.key.equals(bean.getProductKey())
                                || bean.getProductKey().equals(ProductKey.X1S.key) || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                            instance.setX1Aisle(null);
                        } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                                || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                                || ProductKey.X5_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_S.key.equals(bean.getProductKey())
                                || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                                || ProductKey.X5_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X5_PRO.key.equals(bean.getProductKey())
                                || ProductKey.DDP4.key.equals(bean.getProductKey()) || ProductKey.DDP4_PRO.key.equals(bean.getProductKey())) {
                            instance.setF4_AISLE1(null);
                            instance.setF4_AISLE2(null);
                            instance.setF4_AISLE3(null);
                            instance.setF4_AISLE4(null);
                            instance.setX5Aisle5(null);
                        }
                    }
                    // The error toast is shown after the clean-up above has already started.
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Cloud counterpart of the UDP query in getData: writes getSendData's frame to the device. Any
     * reply is expected back through originalData, not in this callback.
     */
    private void getFlow() {
        if (bean == null) return;
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // For product keys that getSendData does not list, the value written is null.
            jsonObject.put("PumpSerialNumber", getSendData());
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                // This callback shows errors only; a success needs nothing more here because the
                // flow data comes back as a device frame.
                if (ioTResponse.getCode() != 200) {
                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                        Utils.show(ioTResponse.getLocalizedMsg());
                    } else {
                        Utils.show(ioTResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 设备移除
     */
    private void removeDevice() {
        // Unbinds the device from the account. The dialog is closed on failure and on any
        // response; a response also finishes the activity, even when its code is not 200, after a
        // toast.
        if (bean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/unbindAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dialog.dismiss();
                    dismissProgressDialog();
                });
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                    // Closes the shared confirm dialog, which stays open while the request runs.
                    dialog.dismiss();
                    dismissProgressDialog();
                    mActivity.finish();
                });
            }
        });
    }

    /**
     * Clears the cloud groupName to an empty string. Only a successful response dismisses the
     * progress dialog and finishes the activity; a failed request only dismisses the dialog.
     */
    private void setGroup() {
        // Assumes bean was set by getData; it is reached only through the reset response.
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // An empty string clears the stored group name on the device.
            jsonObject.put("groupName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // On failure the progress dialog closes and the screen stays open.
                ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        // On a non-200 response it returns before closing the dialog, so the
                        // progress dialog stays open.
                        return;
                    }
                    dismissProgressDialog();
                    mActivity.finish();
                });
            }
        });
    }

    /**
     * Clears the device's channelName property and, on any response, resets the in-memory channel
     * names to an empty list so pickers stop showing the old labels.
     */
    private void setGroupName() {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // An empty string clears all channel names at once.
            jsonObject.put("channelName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The response code is read but not used; the local list is cleared whatever
                    // the result.
                    ioTResponse.getCode();
                    MyApplication.getInstance().setChannelName(new ArrayList<>());
                });
            }
        });
    }

    /**
     * Dripping products only: clears the flowerModeArray property by writing an empty array.
     */
    private void setDrip() {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // An empty fastjson JSONArray writes an empty list rather than leaving the old value
            // in place.
            jsonObject.put("flowerModeArray", new JSONArray());
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The progress dialog closes on any response; a failure only logs, so the
                    // dialog then stays open until setGroup closes it.
                    ioTResponse.getCode();
                    dismissProgressDialog();
                });
            }
        });
    }

    /**
     * Builds the product-specific query frame used by both getData (UDP) and getFlow (cloud).
     * Single-channel products ask for one channel. Multi-channel and five-pump products append a
     * count followed by the channel indexes.
     */
    private String getSendData() {
        if (ProductKey.X1.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1.key.equals(bean.getProductKey())
                || ProductKey.X1_PRO_MOULD.key.equals(bean.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(bean.getProductKey())
                || ProductKey.DRIPPING.key.equals(bean.getProductKey()) || ProductKey.CHINA_DRIPPING.key.equals(bean.getProductKey())
                || ProductKey.DDP1_PRO.key.equals(bean.getProductKey()) || bean.getProductKey().equals(ProductKey.DRIP.key)
                || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key)
                || bean.getProductKey().equals(ProductKey.X1S.key) || bean.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
            // Single-channel frame: two payload bytes, "01" then "00".
            return Utils.sendData("01", "13", 2, "01", "00");
        } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(bean.getProductKey())
                || ProductKey.X4_PRO.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(bean.getProductKey())
                || ProductKey.X4_S.key.equals(bean.getProductKey()) || ProductKey.CHINA_X4_S.key.equals(bean.getProductKey())
                || bean.getProductKey().equals(ProductKey.DDP4.key) || bean.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
            // A count of four, then the indexes 00 to 03; the length argument 5 covers the count
            // byte and the four indexes.
            String data = "0400010203";
            return Utils.sendData("01", "13", 5) + data;
        } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            String data = "050001020304";
            // Five-pump frame: a count of five and indexes 00 to 04, with the "03" and "10"
            // arguments unlike the other products.
            return Utils.sendData("03", "10", 6) + data;
        } else if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) || bean.getProductKey().equals(ProductKey.X5_PRO.key)) {
            String data = "050001020304";
            // Same five-channel payload as the five-pump frame, but sent with the "01" and "13"
            // arguments used by the other channel products.
            return Utils.sendData("01", "13", 6) + data;
        } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            return Utils.sendData("06", "13", 2, "01", "00");
        }
        // The KH products and any unlisted key get null, which both the UDP and cloud paths pass
        // on as it is.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the settings screen when the firmware update screen (request 101) returns with
        // isFinish set; other results leave it open.
        if (requestCode == 101 && isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the saved X1 aisle setting whenever this fragment is destroyed, not only after a
        // reset.
        PreferenceUtils.getInstance(mContext).setX1Aisle(null);
    }
}
