/*
 * Posted to the UI thread by LoginResultCallback.onError. It dismisses the login dialog and toasts
 * the failure label followed directly by the error text, with no separator between them.
 */
package com.caldarix.orderim.easemob.ui;

import android.widget.Toast;

import com.caldarix.orderim.vin_only.R;

class LoginFailureRunnable implements Runnable {

    final LoginResultCallback callback;

    final String message;

    LoginFailureRunnable(LoginResultCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.activity.progressDialog.dismiss();
        Toast.makeText(this.callback.activity.getApplicationContext(), this.callback.activity.getString(R.string.Login_failed) + this.message,
                Toast.LENGTH_SHORT).show();
    }
}
