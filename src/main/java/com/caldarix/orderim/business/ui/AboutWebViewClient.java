/*
 * Web view callbacks for the about screen: when a page finishes loading, the owning activity's
 * progress dialog is dismissed, and resource loads are simply passed on to the base client.
 */
package com.caldarix.orderim.business.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class AboutWebViewClient extends WebViewClient {

    AboutWebViewClient(final AboutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        this.activity.progressDialog.dismiss();
    } 

    final AboutActivity activity;
}
