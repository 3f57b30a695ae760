/*
 * Phone-and-password login screen. login() checks the network and both trimmed fields, marks
 * loggingIn and shows a cancelable waiting dialog. It then hands the credentials to TempUserClient
 * with a LoginResultCallback, which reads and writes this activity's package-visible fields.
 * onCreate skips the screen when SessionPrefs already holds a user id and goes straight to
 * SettingActivity; otherwise it pre-fills the last saved phone.
 */
package com.caldarix.orderim.easemob.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.caldarix.easeui.utils.NetworkUtils;
import com.caldarix.orderim.api.TempUserClient;
import com.caldarix.orderim.business.ui.SettingActivity;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

/**
 * 登录页面
 */
public class LoginActivity extends Activity {
    private EditText usernameField;
    EditText passwordField;

    /**
     * userId and token are filled in by LoginResultCallback on success.
     */
    String userId;
    String token;
    private String phone;
    private String password;

    ProgressDialog progressDialog;
    /**
     * Set before the request and cleared by LoginCancelListener when the dialog is cancelled;
     * LoginResultCallback reports errors only while it is true.
     */
    boolean loggingIn;
    /**
     * Set only on the skip path of onCreate; onResume reads it.
     */
    private boolean alreadyLoggedIn = false;

    public void login(View view) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both values are trimmed, so input made only of spaces counts as empty below.
        phone = usernameField.getText().toString().trim();
        password = passwordField.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.Phone_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        loggingIn = true;
        progressDialog = new ProgressDialog(this);
        // Outside touches cannot dismiss the dialog; the back key cancels it and runs
        // LoginCancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new LoginCancelListener(this));
        progressDialog.setMessage(getString(R.string.Is_landing));
        progressDialog.show();
        TempUserClient client = new TempUserClient();
        client.login(phone, password, new LoginResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //已登录则直接进入设置页
        String userId = SessionPrefs.getInstance().getString("userid");
        // Any stored value other than the empty string counts as a session. The activity finishes
        // before setContentView, so the fields stay unset on this path.
        if (!"".equals(userId)) {
            alreadyLoggedIn = true;
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.em_activity_login);

        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.password);
        usernameField.addTextChangedListener(new UsernameWatcher(this));
        // Both the login and the registration callbacks save phone, so this is the phone from the
        // last successful one.
        String phone = SessionPrefs.getInstance().getString("phone");
        if (!"".equals(phone)) {
            usernameField.setText(SessionPrefs.getInstance().getString("phone"));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (alreadyLoggedIn) {
        }
    }

    /**
     * This screen finishes on the switch, so it is not left beneath the registration screen.
     */
    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }
}
