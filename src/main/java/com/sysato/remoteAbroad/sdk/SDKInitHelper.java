package com.sysato.remoteAbroad.sdk;

import android.app.Application;

import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;

/**
 * Sets up the IoT SDK for the user's region.
 */
public class SDKInitHelper {

    /**
     * China builds run in the fixed China region (region type 1, no country to pick); all others
     * let the user pick a country (region type 0).
     */
    public static void init(Application app, boolean isChina) {
        GlobalConfig.getInstance().getInitConfig().setRegionType(isChina ? 1 : 0);
    }
}
