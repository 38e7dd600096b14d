// Stand-in for the IoT SDK region/language settings: keeps the country and language; changing the country needs no restart.
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

public class IoTSmart {

    private static Country country;
    private static String language;

    public static class Country implements Serializable {

        private static final long serialVersionUID = 1L;

        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
    }

    public interface ICountrySelectCallBack {
        void onCountrySelected(Country country);
    }

    public interface ISetCountryCallback {
        /** needRestart: whether the app must restart for the new region. */
        void onError(boolean needRestart);
    }

    public static void setCountry(Country newCountry, ISetCountryCallback callback) {
        country = newCountry;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(false));
        }
    }

    public static void setLanguage(String newLanguage) {
        language = newLanguage;
    }
}
