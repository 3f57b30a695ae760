/*
 * Cancel handler for the update-check dialog. Its onCancel body is empty, so a cancel only closes
 * the dialog and does nothing to stop the pending check.
 */
package com.caldarix.orderim.business.ui;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

    final SettingUpdateClickListener listener;

    UpdateCancelListener(SettingUpdateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
