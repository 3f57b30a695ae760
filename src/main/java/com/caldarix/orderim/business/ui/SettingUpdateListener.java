/*
 * Receives the result of an update check started from the settings screen and closes that screen's
 * progress dialog. Then, depending on the status code, it shows either the update dialog or a
 * short toast.
 */
package com.caldarix.orderim.business.ui;

import android.util.Log;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingUpdateListener implements UmengUpdateListener{
    final SettingUpdateClickListener clickListener;

    SettingUpdateListener(SettingUpdateClickListener clickListener) {
        this.clickListener =  clickListener;
    }

    @Override
    public void onUpdateReturned(int updateStatus,UpdateResponse updateResponse) {
        // The dialog is dismissed first, so it closes for every status, including codes the switch
        // does not handle.
        clickListener.activity.progressDialog.dismiss();
        switch (updateStatus) {
            case 0: // has update
                Log.i("update", "yes");
                UmengUpdateAgent.showUpdateDialog(clickListener.activity, updateResponse);
                break;
            case 1: // has no update
                Toast.makeText(clickListener.activity, "当前版本已是最新版本!", Toast.LENGTH_SHORT)
                        .show();
                break;
            // Without wifi, the same update dialog is shown as when an update exists.
            case 2: // none wifi
                UmengUpdateAgent.showUpdateDialog(clickListener.activity, updateResponse);
                break;
            case 3: //time out
                Toast.makeText(clickListener.activity, "网络连接不稳定,请检查网络问题后再试!", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
