/*
 * Clears RegisterActivity.registering when the registration dialog is cancelled; it changes no
 * other state.
 */
package com.caldarix.orderim.easemob.ui;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.registering = false;
    }
}
