/*
 * Deletes the signed-in cloud account after the user confirms in a dialog, showing the account
 * name passed in the intent. Confirming sends an account/unregister request. On a 200 response the
 * SDK session is refreshed, local data and the first-run flag are reset, the activity stack is
 * cleared, and RESULT_OK is returned. Failures and other response codes close the dialog and show
 * a toast, leaving the user on this screen.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.IRefreshSessionCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityDeleteAccountBinding;
import com.sysato.remoteAbroad.db.DBHelper;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

/**
 * 删除账号
 */
public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {

    /**
     * Created on the first tap of the delete button and reused on later taps. The response
     * callbacks dismiss it, so it is never null by the time a request has been sent.
     */
    private CommonDialog delDialog;//删除提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.delete_account));
        binding.tvCurrentAccount.setText(String.format(getString(R.string.current_account),
                getIntent().getStringExtra("currentAccount")));

        binding.tvDel.setOnClickListener(v -> {
            if (delDialog == null) {
                delDialog = new CommonDialog(DeleteAccountActivity.this);
            }
            // Every setting is applied again on each tap because the same dialog instance is
            // reused.
            delDialog.setTitleVis(View.GONE);
            delDialog.setInputVis(View.GONE);
            delDialog.setContentVis(View.VISIBLE);
            delDialog.setContent(getString(R.string.is_delete_account));
            delDialog.setOkText(getString(R.string.account_del));
            delDialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
            delDialog.show();
            // The cast picks the CommonDialog overload that takes a View.OnClickListener. Without
            // it the lambda could also fit the dialog's cancel-listener overload and not compile.
            delDialog.setOnCancelListener((View.OnClickListener) v1 -> {
                delDialog.dismiss();
            });
            // Confirming does not dismiss the dialog. It stays up while the request runs and is
            // closed by the failure or non-200 handling; on success the activity finishes instead.
            delDialog.setOnClickListener(v1 -> {
                unRegister();
            });
        });
    }

    /**
     * 注销账号接口
     */
    private void unRegister() {
        // No parameters are added; the request relies on the iotAuth auth type and carries no
        // account field.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("account/unregister")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6")
                .setAuthType("iotAuth")
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            /**
             * 网络请求失败的回调函数
             * 不要在onFailure 函数里面进行UI操作应放到UI线程执行
             * @param request 请求对象
             * @param e request 请求异常的回调函数
             */
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Failure is logged and reported to the user on the UI thread.
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    delDialog.dismiss();
                    // Uses the exception's localized message when it has one, and otherwise falls
                    // back to toString().
                    Toast.makeText(DeleteAccountActivity.this, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_SHORT).show();
                });
            }

            /**
             * 网络请求成功的回调函数
             * 不要在onResponse 函数里面进行UI操作应放到UI线程执行
             * @param request 请求对象
             * @param ioTResponse  只有网络正常响应之后 ，才会调到此接口
             */
            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                // SDK callbacks are not on the UI thread, so all handling is posted to the main
                // thread before it touches the activity. Any code other than 200 shows the server
                // message, and nothing local is cleared.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only code 200 counts as success. For any other code the server's localized
                    // message is shown and the user stays on this screen.
                    if (ioTResponse.getCode() != 200) {
                        delDialog.dismiss();
                        Toast.makeText(DeleteAccountActivity.this, ioTResponse.getLocalizedMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //刷新SDK的session
                    LoginBusiness.refreshSession(true, new IRefreshSessionCallback() {
                        @Override
                        public void onRefreshSuccess() {//刷新成功
                            Utils.E("刷新Session成功");
                            // Local data is cleared after the session refresh, whether it
                            // succeeds or fails, since the server account is already removed.
                            new DBHelper(DeleteAccountActivity.this).getDeleteTable();//删除本地手机数据
                            // The first flag is set back to true along with the database wipe,
                            // before the activity stack is cleared and the result is returned.
                            PreferenceUtils.getInstance(DeleteAccountActivity.this).setFirst(true);
                            clearActivity();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onRefreshFailed() {//刷新失败
                            Utils.E("刷新Session失败");
                            // This handler repeats the success handler step for step, so any
                            // change to the cleanup must be made in both.
                            new DBHelper(DeleteAccountActivity.this).getDeleteTable();//删除本地手机数据
                            PreferenceUtils.getInstance(DeleteAccountActivity.this).setFirst(true);
                            clearActivity();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }
}
