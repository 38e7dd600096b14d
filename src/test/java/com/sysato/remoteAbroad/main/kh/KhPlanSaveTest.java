package com.sysato.remoteAbroad.main.kh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.model.KHPlanModel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving a KH plan: the tester answers an add, an edit and a delete (0a/0a) each with its own reply. */
@RunWith(RobolectricTestRunner.class)
public class KhPlanSaveTest {

    private static final String KH = "iotKH0000001";

    @After
    public void signOut() {
        Steps.signOut();
    }

    /**
     * The plan screen for the seed's KH device (empty product key, which the list routes elsewhere),
     * started as the KH test tab starts it.
     */
    private static KHAddPlanActivity planScreen(KHPlanModel plan) throws Exception {
        GridView grid = Screens.home().findViewById(R.id.gv_device);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            DeviceInfoBean bean = (DeviceInfoBean) grid.getAdapter().getItem(i);
            if (KH.equals(bean.getIotId())) {
                MyApplication.getInstance().setDeviceInfo(bean);
            }
        }
        Intent intent = new Intent(grid.getContext(), KHAddPlanActivity.class);
        KHAddPlanActivity screen = Robolectric.buildActivity(KHAddPlanActivity.class, plan == null ? intent : intent.putExtra("plan", plan)).setup().get();
        Steps.idle();
        return screen;
    }

    private static Intent result(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void savedPlanComesBackWithTheIndexTheTesterGaveIt() throws Exception {
        KHAddPlanActivity add = planScreen(null);
        Steps.click(add, R.id.tv_right);
        assertTrue(Steps.last(KH), Steps.last(KH).startsWith("00000000000a030a"));
        KHPlanModel plan = (KHPlanModel) result(add).getSerializableExtra("plan");
        assertEquals(5, plan.getIndex());

        KHAddPlanActivity edit = planScreen(plan);
        Steps.click(edit, R.id.tv_right);
        assertTrue(result(edit).getBooleanExtra("edit", false));
        assertEquals(5, ((KHPlanModel) result(edit).getSerializableExtra("plan")).getIndex());

        KHAddPlanActivity delete = planScreen(plan);
        Steps.click(delete, R.id.tv_del);
        Dialog choice = Steps.dialog();
        Steps.tapItem((ListView) choice.findViewById(R.id.lv_day), 0);
        assertEquals("00000000000a010a05", Steps.last(KH));
        assertEquals(5, result(delete).getIntExtra("index", -1));
    }
}
