/*
 * Drives the resend cooldown on RegisterActivity's send-code button. Each tick shows the remaining
 * seconds beside the label, and finishing restores the plain label and re-enables the button.
 */
package com.caldarix.orderim.easemob.ui;

import android.os.CountDownTimer;

import com.caldarix.orderim.vin_only.R;

class CountdownTimerTask extends CountDownTimer {
    final RegisterActivity activity;

    public CountdownTimerTask(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(activity.getText(R.string.sendcode));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, so 119500 ms left shows (119).
        activity.sendCodeButton.setText(activity.getText(R.string.sendcode) + "(" + millisUntilFinished / 1000 + ")");
    }

}
