/*
 * Lists the devices the server reports as supported and lets the user narrow them by typed text.
 * On a pick, it stores a DeviceInfoBean on MyApplication and then either returns at once or opens
 * the feedback content screen. onCreate runs initEvents, which creates the adapter and
 * DeviceAddHandler. onPostCreate then asks the handler for the device list, which arrives through
 * onSupportDeviceSuccess. Any RESULT_OK coming back from the feedback screen is passed on to this
 * screen's caller.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.OtherDeviceAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityOtherDeviceBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.DeviceAddHandler;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.OnDeviceAddListener;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;

import java.util.List;

public class OtherDeviceActivity extends BaseActivity<ActivityOtherDeviceBinding> implements OnDeviceAddListener, TextWatcher, AdapterView.OnItemClickListener {

    private OtherDeviceAdapter mAdapter;
    private DeviceAddHandler deviceAddHandler;
    /**
     * Problem category read from the "problem" extra (0 if absent); it is forwarded unchanged to
     * FeedbackContentActivity.
     */
    private int problem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.other_device));
        problem = getIntent().getIntExtra("problem",0);
        mAdapter = new OtherDeviceAdapter(this);
        binding.lvDevice.setAdapter(mAdapter);
        // The handler takes this activity as its OnDeviceAddListener, so its results come back
        // through the callbacks below.
        deviceAddHandler = new DeviceAddHandler(this);
        binding.etInput.addTextChangedListener(this);
        binding.ivClear.setOnClickListener(view -> {
            binding.etInput.setText("");
        });
        binding.lvDevice.setOnItemClickListener(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after onCreate has called initEvents. Sending it any earlier would reach
        // deviceAddHandler while it is still null.
        deviceAddHandler.getSupportDeviceListFromSever();
    }

    @Override
    public void onSupportDeviceSuccess(List<SupportDeviceListItem> productItemList) {
        // The same server list is passed both as adapter data and to filterData.
        mAdapter.addData(productItemList);
        mAdapter.filterData(productItemList);
    }

    @Override
    public void onFilterComplete(List<FoundDeviceListItem> filterList) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Filtering runs through the adapter's Filter on every change. Clearing through ivClear
        // also comes back here with length 0, which hides the clear icon again.
        mAdapter.getFilter().filter(charSequence);
        if (charSequence.length() > 0) {
            binding.ivClear.setVisibility(View.VISIBLE);
        } else {
            binding.ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceAddHandler.onDestory();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to FoundDevice; a null item makes the click do nothing.
        FoundDevice item = (FoundDevice) mAdapter.getItem(position);
        if (item != null) {
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.setProductKey(item.getProductKey());
            deviceInfoBean.setDeviceName(item.getDeviceName());
            deviceInfoBean.setProductName(item.getDeviceName());
            deviceInfoBean.setStatus(-999);//设置特殊状态
            // The choice travels through MyApplication rather than the result intent, which
            // carries no extras.
            MyApplication.getInstance().setDeviceInfo(deviceInfoBean);
            // When the caller set "optional", it only wanted a device chosen, so this screen
            // closes at once with RESULT_OK.
            if(getIntent().getBooleanExtra("optional",false)){
                setResult(RESULT_OK);
                finish();
            }else{
                // Type 102 and the problem value are forwarded; request code 369 is not checked in
                // onActivityResult.
                startActivityForResult(new Intent(this, FeedbackContentActivity.class).putExtra("problem",problem).putExtra("type", 102),369);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK upward lets every screen in the feedback chain close once the feedback
        // is done.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
