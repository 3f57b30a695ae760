/*
 * Delegates a click to the SettingActivity's feedbackAgent, which starts the feedback screen; that
 * agent must be set on the activity before any click.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.feedbackAgent.startFeedbackActivity();
    }
}
