/*
 * Opens AboutActivity when the bound view is clicked. The held SettingActivity serves both as the
 * Intent's context and as the activity that starts it.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    AboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent aboutIntent = new Intent(activity, AboutActivity.class);
        activity.startActivity(aboutIntent);
    }
}
