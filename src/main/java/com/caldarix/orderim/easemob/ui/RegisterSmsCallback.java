/*
 * Reacts to the SMS-code request from RegisterActivity.sendSmsCode. A failure toasts the raw error
 * text, and a successful send starts the resend cooldown.
 */
package com.caldarix.orderim.easemob.ui;

import android.widget.Toast;

import com.caldarix.orderim.api.SmsCallback;
import com.caldarix.orderim.vin_only.R;

class RegisterSmsCallback implements SmsCallback {

    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // Re-enabling the button lets the user retry at once after a failed send.
        activity.sendCodeButton.setEnabled(true);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(boolean success) {

        // The boolean argument is not read, so any onSuccess call counts as sent.
        Toast.makeText(activity, activity.getString(R.string.codesent), Toast.LENGTH_SHORT).show();
        activity.sendCodeButton.setEnabled(false);

        // 120000 ms with 1000 ms ticks gives a two-minute cooldown shown in whole seconds. The
        // button stays disabled until CountdownTimerTask.onFinish, so it cannot start another send
        // in the meantime.
        activity.countDownTimer = new CountdownTimerTask(activity, 120000, 1000);
        activity.countDownTimer.start();
    }
}
