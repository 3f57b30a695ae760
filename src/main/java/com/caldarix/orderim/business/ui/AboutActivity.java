/*
 * Shows a fixed web page in a web view, with a back button in the title bar. onCreate sets the
 * storage and cache options and attaches a client, a back listener and a cancel listener, each of
 * which receives this activity. It then shows a modal loading dialog and only after that starts
 * loading the page.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.vin_only.R;
import com.tencent.smtt.sdk.WebView;

public class AboutActivity extends Activity {
    WebView webView;
    ProgressDialog progressDialog;
    private String url = "http://www.vendor.example/p/index.php";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);

        webView = (WebView)findViewById(R.id.baoyang_webview);
        // JavaScript is not switched on here, unlike in the H5 page activity.
        webView.getSettings().setDomStorageEnabled(true);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network even though an app cache path is set.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);

        if(url == null) url = "";
        webView.setWebViewClient(new AboutWebViewClient(this));

        ((EaseTitleBar)findViewById(R.id.title_bar)).setLeftLayoutClickListener(new AboutBackClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new AboutCancelListener(this));
        progressDialog.setMessage(this.getString(R.string.Is_loading));
        progressDialog.show();

        webView.loadUrl(url);
    }
}
