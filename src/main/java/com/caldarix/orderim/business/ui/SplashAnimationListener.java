/*
 * Animation listener for the splash screen that ignores the start and repeat events and, once the
 * animation ends, calls the splash activity's jumpToNext to move on.
 */
package com.caldarix.orderim.business.ui;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    SplashAnimationListener(final SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {

        splashActivity.jumpToNext();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    /** The splash activity. */
    final SplashActivity splashActivity;
}
