/*
 * Registration screen that collects phone, password, nickname, SMS code, group name and group
 * address. sendSmsCode asks TempUserClient to send a code to an 11-character phone;
 * RegisterSmsCallback then disables the send button and starts a 120-second CountdownTimerTask
 * stored here. register validates the fields and sends them as a parameter map while a waiting
 * dialog is shown. RegisterResultCallback then saves the session and opens SettingActivity.
 */
package com.caldarix.orderim.easemob.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.caldarix.orderim.api.TempUserClient;
import com.caldarix.orderim.vin_only.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends Activity {

    private EditText phoneField;
    private EditText passwordField;
    private EditText nicknameField;
    private EditText smsCodeField;
    private EditText groupNameField;
    private EditText groupAddrField;

    /**
     * Package-visible so that RegisterSmsCallback and CountdownTimerTask can enable, disable and
     * relabel it.
     */
    Button sendCodeButton;
    ProgressDialog progressDialog;


    /**
     * Set when a registration request starts and cleared by RegisterCancelListener when its dialog
     * is cancelled.
     */
    boolean registering = false;
    /**
     * Assigned by RegisterSmsCallback after a code is sent; null until then.
     */
    public CountdownTimerTask countDownTimer;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_register);

        phoneField = (EditText) findViewById(R.id.phone);
        nicknameField = (EditText) findViewById(R.id.nickname);
        passwordField = (EditText) findViewById(R.id.password);
        smsCodeField = (EditText) findViewById(R.id.smscode);
        groupNameField = (EditText) findViewById(R.id.group_name);
        groupAddrField = (EditText) findViewById(R.id.group_addr);

        sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks no longer relabel the button once the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void register(View view) {

        String phone = phoneField.getText().toString().trim();
        String smsCode = smsCodeField.getText().toString().trim();
        String nickname = nicknameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String groupName = groupNameField.getText().toString().trim();
        String groupAddr = groupAddrField.getText().toString().trim();
        // Checks run in a fixed order and stop at the first empty field, focusing it: phone,
        // password, nickname, SMS code, group name. The group address is never checked and may be
        // sent empty.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.Phone_cannot_be_empty), Toast.LENGTH_SHORT).show();
            phoneField.requestFocus();
            return;

        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.Password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            passwordField.requestFocus();
            return;
        } else if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, getResources().getString(R.string.Nickname_cannot_be_empty), Toast.LENGTH_SHORT).show();
            nicknameField.requestFocus();
            return;
        } else if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, getResources().getString(R.string.Smscode_cannot_be_empty), Toast.LENGTH_SHORT).show();
            smsCodeField.requestFocus();
            return;
        } else if (TextUtils.isEmpty(groupName)) {
            Toast.makeText(this, getResources().getString(R.string.Groupname_cannot_be_empty), Toast.LENGTH_SHORT).show();
            groupNameField.requestFocus();
            return;
        }

        // Map keys are the request parameter names; the SMS code is sent as reg_code.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("reg_code", smsCode);
        params.put("password", password);
        params.put("nickname", nickname);
        params.put("group_name", groupName);
        params.put("group_addr", groupAddr);
        registering = true;
        progressDialog = new ProgressDialog(this);
        // The back key cancels the dialog through RegisterCancelListener; outside touches do not.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new RegisterCancelListener(this));
        progressDialog.setMessage(getString(R.string.Is_the_registered));
        progressDialog.show();


        TempUserClient client = new TempUserClient();
        client.register(params, new RegisterResultCallback(this));
    }

    public void sendSmsCode(View view) {
        String phone = phoneField.getText().toString().trim();

        // Only the length is checked: exactly 11 characters after trimming. An empty field and a
        // 10-digit number both get the phone-empty message.
        if (phone.length() != 11) {
            Toast.makeText(this, getString(R.string.Phone_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        TempUserClient client = new TempUserClient();
        // The button is not disabled here; RegisterSmsCallback disables it once the send succeeds.
        client.sendSmsCode(phone, new RegisterSmsCallback(this));
    }
}
