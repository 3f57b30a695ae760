/*
 * Completes a registration for RegisterActivity. An error dismisses the waiting dialog and toasts
 * the failure label followed by the message. On success the returned profile is saved to
 * SessionPrefs under the same keys login uses, so LoginActivity later finds a session, and
 * SettingActivity replaces the registration screen.
 */
package com.caldarix.orderim.easemob.ui;

import android.content.Intent;
import android.widget.Toast;

import com.caldarix.orderim.api.AccountCallback;
import com.caldarix.orderim.business.ui.SettingActivity;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResultCallback implements AccountCallback {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // This runs whether or not the dialog was cancelled, because registering is not consulted
        // here.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Registration_failed) + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject data) {
        // The dialog text changes to registered-and-logging-in; it is dismissed when Settings opens.
        activity.progressDialog.setMessage(activity.getString(R.string.Registered_successfully) + "," + activity.getString(R.string.Is_landing));
        try {
            // A missing key throws partway through these saves and leaves the earlier keys stored.
            SessionPrefs.getInstance().putString("userid", data.getString("id"));
            SessionPrefs.getInstance().putString("phone", data.getString("phone"));
            SessionPrefs.getInstance().putString("nickname", data.getString("nickname"));
            SessionPrefs.getInstance().putString("avatar", data.getString("avatar_small"));
            SessionPrefs.getInstance().putString("token", data.getString("token"));
            Intent intent = new Intent(activity, SettingActivity.class);
            activity.startActivity(intent);
            activity.progressDialog.dismiss();
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing userid stops LoginActivity.onCreate from treating the partial save as a
            // session. onError then dismisses the dialog and shows the JSON message.
            SessionPrefs.getInstance().putString("userid", "");
            onError(e.getMessage());
        }
    }
}
