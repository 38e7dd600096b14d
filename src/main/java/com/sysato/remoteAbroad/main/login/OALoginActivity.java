package com.sysato.remoteAbroad.main.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.link.ui.component.LinkToast;
import com.sysato.remoteAbroad.R;

/**
 * Account and password sign-in. The "mode" extra picks the account kind: true for an e-mail
 * address, false for a phone number. After a sign-in this page closes and SelectLoginActivity,
 * back on top, goes on to the device list.
 */
public class OALoginActivity extends AppCompatActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_login);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        boolean email = getIntent().getBooleanExtra("mode", true);
        etAccount.setInputType(email ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        LoginBusiness.signIn(etAccount.getText().toString(), etPassword.getText().toString(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                finish();
            }

            @Override
            public void onLoginFailed(int code, String message) {
                LinkToast.makeText(OALoginActivity.this, message).show();
            }
        });
    }
}
