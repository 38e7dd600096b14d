/*
 * Shows a device's KH readings and the fill level of two bottles, named sodium and test, and lets
 * the user set each bottle's total volume. On view creation it sets up the title bar and two wave
 * animations, registers the reply listener and calls startResend. resend builds a command string
 * and common sends it to the cloud as a property-set request. Replies reach originalData, which
 * checks two error bytes and the header, then reads fixed byte offsets into labels, colours and
 * bottle levels. Tapping a bottle row opens SolutionVolumeActivity, and the total it returns
 * redraws that bottle through bottleState.
 */
package com.sysato.remoteAbroad.main.kh.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.databinding.KhStateFragmentBinding;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.kh.SolutionVolumeActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class KHStateFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Created in onCreateView; every later method writes to the views through it, so none may run
     * before onCreateView.
     */
    private KhStateFragmentBinding binding;
    /**
     * Taken from the application in initData; common reads its iotId for every request.
     */
    private DeviceInfoBean bean;
    /**
     * Animates the sodium bottle's wave view; mWaveTest does the same for the test bottle.
     */
    private WaveHelper mWaveHelper;
    private WaveHelper mWaveTest;
    /**
     * AARRGGBB string: a translucent white, passed with width 0 each time a wave's border is set.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    /**
     * Totals and remaining volumes as last decoded from a reply; onActivityResult overwrites a
     * total with the value the user entered.
     */
    private float sodiumTotal;
    private float sodiumRemain;
    private float testTotal;
    private float testRemain;



    public static KHStateFragment newInstance() {
        return new KHStateFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.kh_state_fragment, container, false);
        // Runs before the root is returned, so every view is configured before it is first shown.
        initData();
        return binding.getRoot();
    }

    private void initData() {
        bean = MyApplication.getInstance().getDeviceInfo();


        //标题
        binding.title.flBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_black);
        binding.title.setTitle(getString(R.string.kh_state));
        binding.title.vLin.setVisibility(View.GONE);


        // Each helper is started before its colours and level are set, so the first frames use the
        // view's defaults.
        mWaveHelper = new WaveHelper(binding.waveSodium);
        mWaveHelper.start();
        mWaveTest = new WaveHelper(binding.waveTest);
        mWaveTest.start();


        binding.waveSodium.setWaveColor(
                getResources().getColor(R.color.color_c5ebf0),
                getResources().getColor(R.color.color_b5e8ff));
        // Both waves show a fixed 0.4 until the first reply calls bottleState.
        binding.waveSodium.setWaterLevelRatio(0.4F);
        binding.waveSodium.setBorder(0, mBorderColor);

        binding.waveTest.setWaveColor(
                getResources().getColor(R.color.color_c5ebf0),
                getResources().getColor(R.color.color_b5e8ff));
        binding.waveTest.setWaterLevelRatio(0.4F);
        binding.waveTest.setBorder(0, mBorderColor);

        // Both rows share onClick, which switches on the view id.
        binding.lineSodium.setOnClickListener(this);
        binding.lineTesting.setOnClickListener(this);
        // The listener is registered before the first request goes out.
        registerListener();
        startResend();

    }



    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        registerListener();
    }

    @Override
    protected void resend() {
        // Builds the query command with Utils.sendData; its reply is decoded in originalData.
        String data = Utils.sendData("0a","01",1,"00");
        common(data);
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] body = originalData.getBodyBytes();
        // The dialog closes for every reply, including error replies and packets that are not
        // decoded below.
        dismissProgressDialog();
        // A non-zero body[0] goes to Utils.errorCode and a non-zero body[1] to Utils.PHErrorCode;
        // either one returns before any view changes.
        if (body[0] != (byte) 0x00){
            Utils.errorCode(body[0]);
            return;
        }
        if (body[1] != (byte) 0x00){
            Utils.PHErrorCode(body[1]);
            return;
        }
        // Only packets whose header byte 5 is 0x5A and byte 7 is 0x01 are decoded; the body must
        // then hold at least 43 bytes, up to body[42].
        if (originalData.getHeadBytes()[5] == (byte) 0x5A && originalData.getHeadBytes()[7] == (byte) 0x01){
            // The views are changed inside runOnUiThread, because Android views may only be
            // touched on the main thread.
            mActivity.runOnUiThread(() -> {
                //自动或手动
                byte autoState = body[2];
                // 0x00 means manual; any other value shows the auto text.
                if (autoState == (byte) 0x00){
                    binding.tvKhTest.setText(getString(R.string.manual));
                }else {
                    binding.tvKhTest.setText(getString(R.string.kh_auto));
                }
                //最近测定kh
                float recentKH = Utils.getUnsigned32(body[3], body[4], body[5], body[6]);
                binding.tvRecentKh.setText(Utils.keep2(recentKH));
                //最近测定ph
                float recentPH = Utils.getUnsigned32(body[7], body[8], body[9], body[10]);
                binding.tvRecentPh.setText(String.format(getString(R.string.kh_seawater), Utils.keep2(recentPH)));
                //kh上限
                float khUp = Utils.getUnsigned32(body[11], body[12], body[13], body[14]);
                //kh下限
                float khDown = Utils.getUnsigned32(body[15], body[16], body[17], body[18]);
                // Inside [khDown, khUp] the colour is one shade. More than 0.5 above khUp or below
                // khDown picks the other two. Otherwise the colours from the previous packet stay.
                if (recentKH >= khDown && recentKH <= khUp){
                    binding.tvRecentKh.setTextColor(getResources().getColor(R.color.color_40A6B3));
                    binding.tvDkh.setTextColor(getResources().getColor(R.color.color_40A6B3));
                    binding.tvKhState.setTextColor(getResources().getColor(R.color.color_40A6B3));
                }else {
                    // Example with khDown 7 and khUp 9: a reading of 8 takes the first colour, 9.6
                    // is 0.6 above and takes the second, 6.4 is 0.6 below and takes the third, and
                    // 9.3 changes nothing.
                    if ((recentKH - khUp) > 0.5f){
                        binding.tvRecentKh.setTextColor(getResources().getColor(R.color.color_D6676E));
                        binding.tvDkh.setTextColor(getResources().getColor(R.color.color_D6676E));
                        binding.tvKhState.setTextColor(getResources().getColor(R.color.color_D6676E));
                    }else if ((recentKH - khDown) < -0.5f){
                        binding.tvRecentKh.setTextColor(getResources().getColor(R.color.color_7ACC9A));
                        binding.tvDkh.setTextColor(getResources().getColor(R.color.color_7ACC9A));
                        binding.tvKhState.setTextColor(getResources().getColor(R.color.color_7ACC9A));
                    }

                }
                //状态更新日期
                String date = body[19]+2000+"-"+body[20]+"-"+body[21];
                binding.setDate(date);
                //状态更新时间
                String time = body[22]+":"+body[23]+":"+body[24];
                binding.setTime(time);
                //检测状态
                byte state = body[25];
                //试剂瓶总容量体积
                testTotal = Utils.getUnsigned32(body[26], body[27], body[28], body[29]);
                //试剂瓶当前体积
                testRemain = Utils.getUnsigned32(body[30], body[31], body[32], body[33]);
                // Index 1 selects the test bottle's views in bottleState; index 0 below selects
                // the sodium bottle's.
                bottleState(testTotal, testRemain, 1);
                //盐瓶总容量体积
                sodiumTotal = Utils.getUnsigned32(body[34], body[35], body[36], body[37]);
                //盐瓶当前体积
                sodiumRemain = Utils.getUnsigned32(body[38], body[39], body[40], body[41]);
                bottleState(sodiumTotal, sodiumRemain, 0);
                //是否正在测定
                byte isDetecting = body[42];

                //检测状态
                if (autoState == (byte) 0x00 && isDetecting == (byte) 0x01){
                    binding.tvDetectState.setVisibility(View.VISIBLE);
                    binding.tvDetectState.setBackgroundColor(getResources().getColor(R.color.color_E0F1F3));
                    binding.setDetectState(getString(R.string.kh_test)+"...");
                }else {
                    if (state == (byte) 0x01){
                        binding.setDetectState(getString(R.string.kh_no_test));
                    }else if (state == (byte) 0x02){
                        binding.setDetectState(getString(R.string.kh_no_solution));
                    }else if (state == (byte) 0x03){
                        binding.setDetectState(getString(R.string.kh_sensor_error));
                    }else if (state == (byte) 0x04){
                        binding.setDetectState(getString(R.string.kh_pipeline));
                    }
                }

            });

        }
    }


    @Override
    public void onClick(View v) {
        // The "index" extra is 1 for the sodium row and 0 for the test row, the reverse of
        // bottleState's index. Request codes 369 and 368 tell the two results apart in
        // onActivityResult.
        switch (v.getId()){
            case R.id.line_sodium:
                //盐瓶液量设置
                startActivityForResult(new Intent(getActivity(), SolutionVolumeActivity.class)
                        .putExtra("index", 1), 369);
                break;
            case R.id.line_testing:
                //试剂瓶液量设置
                startActivityForResult(new Intent(getActivity(), SolutionVolumeActivity.class)
                        .putExtra("index", 0), 368);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == -1){
            if (requestCode == 369){
                // A missing "total" extra gives 0. The bottle is redrawn with remain 0, so
                // progress is 0, the level is 0.1 and the label is built from keep2(100).
                sodiumTotal = data.getFloatExtra("total", 0);
                binding.tvSodiumTotal.setText(getString(R.string.total)+sodiumTotal+"ml");
                bottleState(sodiumTotal, 0, 0);
            }else if (requestCode == 368){
                testTotal = data.getFloatExtra("total", 0);
                binding.tvTestTotal.setText(getString(R.string.total)+testTotal+"ml");
                bottleState(testTotal, 0, 1);
            }
        }

    }

    /**
     * progress = remain / total picks a wave level in four bands and a label of (1 − progress) ×
     * 100 percent. Example: total 500 and remain 300 give 0.6, level 0.5 and keep2(40.0) + "%".
     * Remain 460 gives 0.92, level 0.7, and red text and wave. A total of 0 gives NaN or infinity;
     * NaN matches no band, and infinity or any progress above 1.0 leaves the level unchanged and
     * shows "100%".
     */
    private void bottleState(float total, float remain, int index){
        float progress = 0;
        if (index == 0){
            progress = remain / total;
            binding.tvSaltProgress.setTextColor(getResources().getColor(R.color.color_555555));
            // The text colour is reset first, so only the top band leaves it red. A negative
            // progress matches no band and keeps the old level.
            if (progress >= 0 && progress <= 0.2){
                binding.waveSodium.setLevel(0.1F);
            }else if (progress > 0.2 && progress <= 0.5){
                binding.waveSodium.setLevel(0.4F);
            }else if (progress > 0.5 && progress <= 0.8){
                binding.waveSodium.setLevel(0.5F);
            }else if (progress > 0.8 && progress <= 1.0){
                binding.tvSaltProgress.setTextColor(getResources().getColor(R.color.color_D6676E));
                binding.waveSodium.setLevel(0.7F);
            }
            if (progress > 1.0){
                binding.tvSaltProgress.setText("100%");
            }else {
                binding.tvSaltProgress.setText(Utils.keep2((1.0f - progress)*100) +"%");
            }
            // Between 0.8 and 0.9 the text is red but the wave keeps its normal colours; from 0.9
            // up the wave turns red as well.
            if (progress >= 0.9){
                binding.waveSodium.setWaveColor(
                        getResources().getColor(R.color.color_D6676E),
                        getResources().getColor(R.color.color_D6676E));
            }else {
                binding.waveSodium.setWaveColor(
                        getResources().getColor(R.color.color_c5ebf0),
                        getResources().getColor(R.color.color_b5e8ff));
            }
            // The border is set again after each setWaveColor call on this view.
            binding.waveSodium.setBorder(0, mBorderColor);
        }else if (index == 1){
            // Same bands and colours as the sodium branch, applied to the test bottle's views.
            progress = remain / total;
            binding.tvTestProgress.setTextColor(getResources().getColor(R.color.color_555555));
            if (progress >= 0 && progress <= 0.2){
                binding.waveTest.setLevel(0.1F);
            }else if (progress > 0.2 && progress <= 0.5){
                binding.waveTest.setLevel(0.4F);
            }else if (progress > 0.5 && progress <= 0.8){
                binding.waveTest.setLevel(0.5F);
            }else if (progress > 0.8 && progress <= 1.0){
                binding.tvTestProgress.setTextColor(getResources().getColor(R.color.color_D6676E));
                binding.waveTest.setLevel(0.7F);
            }
            if (progress > 1.0){
                binding.tvTestProgress.setText("100%");
            }else {
                binding.tvTestProgress.setText(Utils.keep2((1.0f - progress)*100) +"%");
            }
            if (progress >= 0.9){
                binding.waveTest.setWaveColor(
                        getResources().getColor(R.color.color_D6676E),
                        getResources().getColor(R.color.color_D6676E));
            }else {
                binding.waveTest.setWaveColor(
                        getResources().getColor(R.color.color_c5ebf0),
                        getResources().getColor(R.color.color_b5e8ff));
            }
            binding.waveTest.setBorder(0, mBorderColor);
        }

    }





    /**
     * Wraps the command string as the PumpSerialNumber property in "items" and posts it with the
     * device iotId to /thing/properties/set. A 200 response does nothing here, so the progress
     * dialog stays open until originalData gets a reply.
     */
    private void common(String data){
        IoTRequest request;
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", object);
        params.put("iotId", bean.getIotId());
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params);
        request = builder.build();
        // Both callbacks post their work to the main-thread handler before they touch the dialog
        // or show a message.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure is logged, the dialog is dismissed and the error is shown.
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a non-200 code closes the dialog here. The localized message is shown
                    // when the app language starts with "zh", and the plain message otherwise.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")){
                            Utils.show(response.getLocalizedMsg());
                        }else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });

    }


}
