/*
 * Receives the outcome of TempUserClient.login for LoginActivity. Errors are shown only while the
 * login is still active, and they are posted to the UI thread. On success the id and token are
 * copied onto the activity, the profile fields are stored in SessionPrefs, and SettingActivity
 * replaces the login screen.
 */
package com.caldarix.orderim.easemob.ui;

import android.content.Intent;
import android.util.Log;

import com.caldarix.orderim.api.AccountCallback;
import com.caldarix.orderim.business.ui.SettingActivity;
import com.caldarix.orderim.common.SessionPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultCallback implements AccountCallback {

    final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // After a cancel, loggingIn is false and the error is dropped without a message;
        // runOnUiThread lets this method be called from any thread.
        if (activity.loggingIn) {
            activity.runOnUiThread(new LoginFailureRunnable(this, error));
        }
    }


    @Override
    public void onSuccess(JSONObject data) {
        Log.i("login result", "user " + data.optString("id"));
        try {
            // A missing key stops the saves partway; the user id is cleared again and the failure
            // shown.
            activity.userId = data.getString("id");
            activity.token = data.getString("token");
            SessionPrefs.getInstance().putString("userid", data.getString("id"));
            SessionPrefs.getInstance().putString("phone", data.getString("phone"));
            SessionPrefs.getInstance().putString("nickname", data.getString("nickname"));
            SessionPrefs.getInstance().putString("avatar", data.getString("avatar_small"));
            SessionPrefs.getInstance().putString("token", data.getString("token"));

            Intent intent = new Intent(this.activity, SettingActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            // Keys are stored in order, so a missing nickname leaves userid and phone already
            // saved. Clearing userid stops LoginActivity.onCreate from treating that partial save
            // as a session.
            SessionPrefs.getInstance().putString("userid", "");
            // The JSON message passes through the same loggingIn check as any other error.
            onError(e.getMessage());
        }
    }
}
