/*
 * Runs the settings screen, whose logout button doubles as a login entry depending on whether the
 * session holds a user id. onCreate calls initViews, which inflates the layout, labels the button
 * and configures the feedback agent. It then binds a click listener to each row, and each listener
 * is given this activity. logout either clears the stored session fields or sends the user to the
 * login screen. onResume relabels the button so that a login made elsewhere shows on return.
 * SessionPrefs must already be initialised, since every access goes through getInstance.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.easemob.ui.LoginActivity;
import com.caldarix.orderim.vin_only.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.util.Log;
import com.umeng.fb.util.Res;

public class SettingActivity extends Activity {

    protected LinearLayout feedbackItem;

    protected LinearLayout checkUpdateItem;

    protected LinearLayout aboutItem;

    protected LinearLayout useCodeItem;

    protected LinearLayout cleanCacheItem;

    ProgressDialog progressDialog;

    private Button logoutButton;

    FeedbackAgent feedbackAgent;

    /**
     * Sets up feedback through the Umeng feedback agent, then starts a background thread running
     * UserInfoRefresher with this activity.
     */
    private void initFeedback() {

        Log.LOG = true;
        // The feedback library looks up its resources by package name, so it is pointed at the
        // package of the com.easemob.caldarix R class.
        Res.setPackageName(com.easemob.caldarix.R.class.getPackage().getName());
        feedbackAgent = new FeedbackAgent(this);

        //Optional. 打开声音反馈
        feedbackAgent.openAudioFeedback();
        //Optional. 开启反馈push. 即打开反馈回复将第一时间通知用户
        feedbackAgent.openFeedbackPush();
        //Optional. 自定义反馈首页头部文字
        feedbackAgent.setWelcomeInfo();
        feedbackAgent.setWelcomeInfo(getString(R.string.welcome));

        new Thread(new UserInfoRefresher(this)).start();
    }

    protected void initViews() {
        setContentView(R.layout.activity_setting);
        checkUpdateItem = (LinearLayout)findViewById(R.id.check_update_item);
        feedbackItem = (LinearLayout)findViewById(R.id.feed_back_item);
        aboutItem = (LinearLayout)findViewById(R.id.about_item);
        logoutButton = (Button)findViewById(R.id.btn_logout);
        useCodeItem = (LinearLayout) findViewById(R.id.use_code_item);
        cleanCacheItem = (LinearLayout) findViewById(R.id.clean_cache_item);
        // When a user id is stored, the label shows the nickname in brackets; otherwise it shows
        // the plain login text.
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().getString("userid"))){
            logoutButton.setText(getString(R.string.button_logout) + "(" + SessionPrefs.getInstance().getString("nickname") +")");
        } else {
            logoutButton.setText(getString(R.string.login));
        }
        this.initFeedback();

        // Listeners are bound last, after every field they use has been looked up.
        bindListeners();
    }

    protected void bindListeners() {
        checkUpdateItem.setOnClickListener(new SettingUpdateClickListener(this));
        feedbackItem.setOnClickListener(new FeedbackClickListener(this));
        aboutItem.setOnClickListener(new AboutClickListener(this));
        ((EaseTitleBar)findViewById(R.id.title_bar)).setLeftLayoutClickListener(new FinishClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        cleanCacheItem.setOnClickListener(new ClearCacheClickListener(this));
        useCodeItem.setOnClickListener(new UseCodeClickListener(this));
    }

    /**
     * With a user id stored, this blanks the five session keys and relabels the button without
     * leaving the screen. With none, it opens LoginActivity and finishes this one.
     */
    void logout() {
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().getString("userid"))) {
            SessionPrefs.getInstance().putString("userid", "");
            SessionPrefs.getInstance().putString("phone", "");
            SessionPrefs.getInstance().putString("nickname", "");
            SessionPrefs.getInstance().putString("avatar", "");
            SessionPrefs.getInstance().putString("token", "");
            logoutButton.setText(getString(R.string.login));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the labelling from initViews so the button matches any session change made while
        // the screen was hidden.
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().getString("userid"))){
            logoutButton.setText(getString(R.string.button_logout) + "(" + SessionPrefs.getInstance().getString("nickname") +")");
        } else {
            logoutButton.setText(getString(R.string.login));
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
