/*
 * Closes the owning SettingActivity on click by calling finish(), returning to whatever screen
 * lies beneath it.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final SettingActivity activity;

    FinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
