/*
 * Runs a manual update check from the settings screen. A click shows a waiting dialog, registers a
 * result listener with UmengUpdateAgent, then starts the check. The listener maps the returned
 * status either to the update dialog or to a short toast, and afterwards dismisses the waiting
 * dialog whatever the status. The dialog lives in SettingActivity.progressDialog, the same field
 * the cache-clear click writes.
 */
package com.caldarix.orderim.business.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.caldarix.orderim.vin_only.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingUpdateClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Outside touches cannot dismiss this dialog, so it stays up until a result arrives; the
        // back key still cancels it through UpdateCancelListener.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setOnCancelListener(new UpdateCancelListener(this));
        activity.progressDialog.setMessage(activity.getString(R.string.dl_waiting));
        activity.progressDialog.show();
        // The listener is registered before update() is called, so it is in place when the result
        // of this check is delivered.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override

            public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
                // Status 0 offers the update; 1, 2 and 3 show up-to-date, no-network and timeout
                // messages; anything else shows an error.
                switch (updateStatus) {
                    case 0:
                        UmengUpdateAgent.showUpdateDialog(activity, updateResponse);
                        break;
                    case 1:
                        Toast.makeText(activity, activity.getString(R.string.already_the_latest), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, activity.getString(R.string.umeng_update_no_network_tips), Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(activity, activity.getString(R.string.umeng_update_timeout_tips), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(activity, activity.getString(R.string.umeng_updateable_info_error), Toast.LENGTH_SHORT).show();
                        break;
                }
                // The shared field is read at result time, so this dismisses whichever dialog the
                // field holds at that moment.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
            }
        });
        UmengUpdateAgent.update(activity);
    }
}
