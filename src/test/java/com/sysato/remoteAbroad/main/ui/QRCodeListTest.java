package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.web.StandInWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A device that reports no QR code gets it from the maker's list (the stand-in web server). */
@RunWith(RobolectricTestRunner.class)
public class QRCodeListTest {

    @Before
    public void serve() throws Exception {
        Screens.reset();
        StandInWebServer.start();
    }

    @After
    public void end() throws Exception {
        StandInWebServer.stop();
        Screens.end();
    }

    @Test
    public void codeMissingFromTheDeviceIsFetchedFromTheList() throws Exception {
        Activity main = Starter.openDevice("X4 PRO");
        Steps.click(main, R.id.line_tab_set);
        Activity qr = Screens.tap(main, R.id.line_conn, QRCodeActivity.class);
        // The image turns into a BitmapDrawable only after the list has been fetched and the code
        // rendered. until polls the looper for up to about 2 s.
        Screens.until(() -> ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
        assertTrue(Starter.texts(qr).toString(), Starter.texts(qr).contains("1.1.4947602468.10"));
        // The rendered QR bitmap is 800 pixels wide.
        assertEquals(800, ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap().getWidth());
        // The code is also sent to the device (00/07, the code as four bytes).
        assertEquals("00000000000004070000" + "09a4", Steps.last("iotX4PRO0001"));
    }
}
