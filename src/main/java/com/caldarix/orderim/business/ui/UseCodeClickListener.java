/*
 * Click handler for the settings screen that opens UseCodeActivity only when the session
 * preferences hold a "userid"; otherwise it shows a short toast asking the user to log in first.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldarix.orderim.common.SessionPrefs;

/**
 * 使用优惠码的点击监听类.
 */
class UseCodeClickListener implements View.OnClickListener {

    UseCodeClickListener(final SettingActivity settingActivity) {

        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(final View v) {
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty id both
        // count as not logged in.
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().getString("userid"))) {   //已经登录
            final Intent intent = new Intent(settingActivity, UseCodeActivity.class);
            settingActivity.startActivity(intent);
        } else {
            Toast.makeText(this.settingActivity, "您需要先登录才能使用优惠码", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final SettingActivity settingActivity;
}
