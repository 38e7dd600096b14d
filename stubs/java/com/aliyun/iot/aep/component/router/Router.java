// Stand-in for the IoT SDK page router: no SDK pages exist here, so a URL opens nothing and is logged.
package com.aliyun.iot.aep.component.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Router {

    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public void toUrl(Context context, String url) {
        toUrl(context, url, null);
    }

    public void toUrl(Context context, String url, Bundle bundle) {
        Log.w("Router", "no page for " + url);
    }

    public void toUrlForResult(Activity activity, String url, int requestCode, Bundle bundle) {
        Log.w("Router", "no page for " + url);
    }
}
