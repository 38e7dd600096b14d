// Stand-in for the account SDK entry point: serves the one OpenAccountService.
package com.alibaba.sdk.android.openaccount;

import com.alibaba.sdk.android.openaccount.session.Session;

public class OpenAccountSDK {

    private static final Session SESSION = new Session();
    private static final OpenAccountService SERVICE = () -> SESSION;

    public static <T> T getService(Class<T> type) {
        return type == OpenAccountService.class ? type.cast(SERVICE) : null;
    }
}
