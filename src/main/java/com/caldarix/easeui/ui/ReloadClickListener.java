/*
 * Click handler for the toolbar's right image that reloads the current page in the activity's
 * WebView.
 */
package com.caldarix.easeui.ui;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final X5WebViewActivity activity;

    ReloadClickListener(X5WebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.webView.reload();
    }
}
