/*
 * Clears LoginActivity.loggingIn when the login dialog is cancelled, so a later error from the
 * pending request is not shown.
 */
package com.caldarix.orderim.easemob.ui;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loggingIn = false;
    }
}
