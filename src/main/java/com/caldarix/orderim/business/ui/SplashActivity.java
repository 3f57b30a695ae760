package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import com.caldarix.orderim.vin_only.R;

/**
 * Launcher screen: fades the splash in, then initialises on a background thread and moves on to
 * VinMainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.em_activity_splash);

        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new SplashAnimationListener(this));
        findViewById(R.id.splash_root).startAnimation(animation);
    }

    /**
     * Called when the fade-in ends; SplashInitTask posts the navigation back to the UI thread.
     */
    void jumpToNext() {
        new Thread(new SplashInitTask(this)).start();
    }
}
