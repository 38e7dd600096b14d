package com.sysato.remoteAbroad;

import android.app.Activity;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app and prints its first screen (not part of the test set).
 * With -Dstandin.signedIn=true the stand-in account is already signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInCloud.reset();
        Activity screen = Starter.start();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Starter.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
