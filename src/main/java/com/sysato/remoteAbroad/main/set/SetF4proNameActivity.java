/*
 * Shows the device name and a list of named pump channels, and opens SetNameActivity to rename
 * either one. Each time the screen becomes visible, onStart runs initData. initData re-reads the
 * device info and channel names from MyApplication and rebuilds the list, so a name saved in
 * SetNameActivity shows on return. A row tap sends the channel index and its current name. A
 * header tap sends a device_name title instead, which SetNameActivity uses to pick the nickname
 * save path over the channel path.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.databinding.ActivitySetF4proNameBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SetF4proNameActivity extends BaseActivity<ActivitySetF4proNameBinding> {

    private Context mContext;

    private String iotId;

    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.name_setting));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, not only at creation, so the list and device name
        // reflect edits made in SetNameActivity.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        iotId = bean.getIotId();

        // The nickname is preferred; the device name is used only when no nickname is set.
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        findViewById(R.id.rl_name).setOnClickListener(this);
        List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
        List<String> list = new ArrayList<>();
        // The list contents are never shown; only its size matters, since each row is filled from
        // its position. Four rows are always built, and a fifth only when exactly five channel
        // names are stored.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        if (groupNames != null && groupNames.size() == 5){
            list.add("");
        }

        binding.lvF4proAisle.setAdapter(new CommonAdapter<String>(mContext, list, R.layout.item_f4pro_name) {
            @Override
            public void setData(ViewHolder vHolder, Object object) {
                if (groupNames != null){
                    for (int i = 0; i < groupNames.size(); i++) {
                        // Looks for the stored name whose index equals the row position. Positions
                        // are 0-based while the labels add 1, so row 0 shows channel 1 and, with
                        // no stored name for index 0, pump 1.
                        if (groupNames.get(i).getIndex() == vHolder.getPosition()){
                            vHolder.setText(R.id.tv_device_name, groupNames.get(i).getGroupName());
                            break;
                        }else {
                            vHolder.setText(R.id.tv_device_name, getString(R.string.pump) + (vHolder.getPosition()+1));
                        }
                    }
                }else {
                    vHolder.setText(R.id.tv_device_name, getString(R.string.pump) + (vHolder.getPosition()+1));
                }
                vHolder.setText(R.id.tv_name, getString(R.string.channel) + (vHolder.getPosition()+1));
            }
        });

        // Passes the row position as f4Index and the row's name as f4Name, found by the same index
        // lookup as in setData, so the editor opens prefilled.
        binding.lvF4proAisle.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, SetNameActivity.class);
            intent.putExtra("iotId", iotId);
            intent.putExtra("f4pro", true);
            intent.putExtra("f4Index", position);
            if (groupNames != null) {
                for (int i = 0; i < groupNames.size(); i++) {
                    if (groupNames.get(i).getIndex() == position) {
                        intent.putExtra("f4Name", groupNames.get(i).getGroupName());
                        break;
                    } else {
                        intent.putExtra("f4Name", getString(R.string.pump) + (position + 1));
                    }
                }
            } else {
                intent.putExtra("f4Name", getString(R.string.pump) + (position+1));
            }
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.rl_name){
            Intent intent = new Intent(mContext, SetNameActivity.class);
            intent.putExtra("iotId", iotId);
            intent.putExtra("f4pro", true);
            // The device_name extra both titles the editor and makes it save a device nickname
            // rather than a channel name.
            intent.putExtra("device_name", getString(R.string.device_name));
            intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_f4pro_name;
    }

}
