/*
 * WebView client for the activity's page loads: when a page finishes, it copies the page title
 * into the toolbar title and hides the loading dialog.
 */
package com.caldarix.easeui.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final X5WebViewActivity activity;

    PageWebViewClient(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        //获取页面标题
        activity.titleView.setText(webView.getTitle());
        super.onPageFinished(webView, s);
        // This relies on onCreate having assigned loadingDialog before the first page-finished
        // callback arrives; the dialog is dismissed after every finished page, including reloads.
        activity.loadingDialog.dismiss();
    }
}
