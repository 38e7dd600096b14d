/*
 * Checks that the KH plan screen ends each of its three saves (add, edit and delete) with its own
 * frame and its own result for the test tab. Every path starts from KhTest.openKh. The add screen
 * opens from the test tab's add button, while edit and delete both come from tapping the first
 * plan row through firstPlan. result then checks that each screen finished with RESULT_OK and
 * hands back the intent it set.
 */
package com.sysato.remoteAbroad.main.kh;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.model.KHPlanModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving a KH plan: the tester answers an add, an edit and a delete (0a/0a) each with its own reply. */
@RunWith(RobolectricTestRunner.class)
public class KhPlanSaveTest {

    /**
     * Id of the device whose last sent frame Steps.last reads.
     */
    private static final String KH = "iotKH0000001";

    @After
    public void signOut() {
        Steps.signOut();
    }

    /**
     * Fails unless the screen is finishing with RESULT_OK, then returns its result intent, so
     * every save path is checked the same way.
     */
    private static Intent result(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** The KH test tab's first plan row, tapped as a user would, opens that plan. */
    private static KHAddPlanActivity firstPlan(FragmentActivity kh) {
        RecyclerView plans = kh.findViewById(R.id.recyclerView);
        Steps.tapRow(plans.getChildAt(0));
        return Steps.next(KHAddPlanActivity.class);
    }

    @Test
    public void addEditAndDeleteEachGetTheirOwnReply() throws Exception {
        FragmentActivity kh = KhTest.openKh();
        Steps.click(kh, R.id.line_tab_test);
        Steps.click(kh, R.id.iv_right);
        Steps.away(kh);
        KHAddPlanActivity add = Steps.next(KHAddPlanActivity.class);
        Steps.click(add, R.id.tv_right);
        // A new plan's save frame starts 00000000000a030a, and the returned plan carries index 5.
        assertTrue(Steps.last(KH), Steps.last(KH).startsWith("00000000000a030a"));
        assertEquals(5, ((KHPlanModel) result(add).getSerializableExtra("plan")).getIndex());

        KHAddPlanActivity edit = firstPlan(kh);
        Steps.click(edit, R.id.tv_right);
        // Saving an existing plan marks the result as an edit and keeps the first row's index 0.
        assertTrue(result(edit).getBooleanExtra("edit", false));
        assertEquals(0, ((KHPlanModel) result(edit).getSerializableExtra("plan")).getIndex());

        KHAddPlanActivity delete = firstPlan(kh);
        // Delete asks in a dialog, where the first entry confirms; the result carries only the
        // deleted index, 0.
        Steps.click(delete, R.id.tv_del);
        Steps.tapItem((ListView) Steps.dialog().findViewById(R.id.lv_day), 0);
        assertEquals("00000000000a010a00", Steps.last(KH));
        assertEquals(0, result(delete).getIntExtra("index", -1));
    }
}
