/*
 * Shows a waiting dialog on SettingActivity that outside touches cannot dismiss. It then starts
 * CacheClearer on a new thread, passing this listener, whose activity field holds that dialog.
 */
package com.caldarix.orderim.business.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.caldarix.orderim.vin_only.R;

class ClearCacheClickListener implements View.OnClickListener {

    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog goes into the activity's shared progressDialog field, which
        // SettingUpdateClickListener also writes, replacing whatever dialog the field held before.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setOnCancelListener(new ClearCacheCancelListener(this));
        activity.progressDialog.setMessage(activity.getString(R.string.dl_waiting));
        activity.progressDialog.show();

        (new Thread(new CacheClearer(this))).start();
    }
}
