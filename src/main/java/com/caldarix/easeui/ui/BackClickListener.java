/*
 * Handles the back button of the web page screen: it steps back through the WebView history, and
 * closes the activity once no earlier page remains.
 */
package com.caldarix.easeui.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
        final X5WebViewActivity activity;

        BackClickListener(X5WebViewActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
    }
