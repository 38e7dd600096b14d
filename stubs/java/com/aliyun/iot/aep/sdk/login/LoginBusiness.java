// Stand-in for the IoT SDK sign-in service: any non-empty account and password sign in; the session lasts until logout.
package com.aliyun.iot.aep.sdk.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LoginBusiness {

    /** The app's own login page, which the SDK opens for login(callback). */
    public static final String LOGIN_PAGE = "com.sysato.remoteAbroad.main.login.SelectLoginActivity";

    private static final List<ILoginCallback> pending = new ArrayList<>();

    public static boolean isLogin() {
        return StandInCloud.account() != null;
    }

    public static UserInfo getUserInfo() {
        JSONObject account = StandInCloud.account();
        if (account == null) {
            return null;
        }
        String name = account.optString("account");
        UserInfo info = new UserInfo();
        info.userNick = account.has("nick") ? account.optString("nick") : null;
        if (name.contains("@")) {
            info.userEmail = name;
        } else {
            info.userPhone = name;
        }
        return info;
    }

    /**
     * Opens the login page; the callback hears the outcome once the page signs in through
     * {@link #signIn}. Already signed in: reports success at once.
     */
    public static void login(ILoginCallback callback) {
        if (isLogin()) {
            post(callback::onLoginSuccess);
            return;
        }
        Context context = AApplication.getInstance();
        if (context == null) {
            post(() -> callback.onLoginFailed(-1, "application not started"));
            return;
        }
        synchronized (pending) {
            pending.add(callback);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, LOGIN_PAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Stand-in only: the sign-in the app's login page performs. Any non-empty account and password
     * sign in; the callback, then every callback waiting in {@link #login}, hears the outcome
     * on the main looper.
     */
    public static void signIn(String account, String password, ILoginCallback callback) {
        if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onLoginFailed(401, "account and password are required");
                }
            });
            return;
        }
        StandInCloud.signIn(account.trim());
        List<ILoginCallback> waiting;
        synchronized (pending) {
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        post(() -> {
            if (callback != null) {
                callback.onLoginSuccess();
            }
            for (ILoginCallback item : waiting) {
                item.onLoginSuccess();
            }
        });
    }

    public static void logout(ILogoutCallback callback) {
        StandInCloud.signOut();
        post(callback::onLogoutSuccess);
    }

    public static void refreshSession(boolean force, IRefreshSessionCallback callback) {
        post(callback::onRefreshSuccess);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
