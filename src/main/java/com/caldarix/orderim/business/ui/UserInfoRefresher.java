/*
 * Runnable that, when run, calls updateUserInfo on the settings activity's feedbackAgent.
 */
package com.caldarix.orderim.business.ui;

class UserInfoRefresher implements Runnable {

    UserInfoRefresher(final SettingActivity activity) {

        super();
        settingActivity = activity;
    }

    @Override
    public void run() {
        settingActivity.feedbackAgent.updateUserInfo();
    }

    final SettingActivity settingActivity;
}
