// Stand-in for the account SDK: its login-UI switches.
package com.alibaba.sdk.android.openaccount.ui;

public class OpenAccountUIConfigs {

    public static class AccountPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }

    public static class MobileResetPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }
}
