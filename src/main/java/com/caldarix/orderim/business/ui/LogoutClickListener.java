/*
 * Forwards a click to SettingActivity.logout(); all logout behavior lives in the activity, and
 * this class only holds the reference.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
    }
}
