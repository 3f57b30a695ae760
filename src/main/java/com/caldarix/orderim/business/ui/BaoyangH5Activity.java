/*
 * Opens a web page passed in by the launching Intent, with an optional title and share text.
 * onCreate reads the url, share_string and title extras. It hides the title bar's right-hand share
 * area when there is no share text, and falls back to an empty address unless the url uses http or
 * https. It then shows a modal loading dialog before loading the page. Resume and pause are
 * reported to the analytics agent in pairs.
 */
package com.caldarix.orderim.business.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.vin_only.R;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

public class BaoyangH5Activity extends Activity{

    WebView webView;
    ProgressDialog progressDialog;
    private String defaultString = "";
    String shareText = "";
    String url = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_baoyang_h5);
        webView = (WebView)findViewById(R.id.baoyang_webview);
        webView.getSettings().setDomStorageEnabled(true);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        
        // Concatenating with "" logs the word null when the extra is absent, instead of throwing.
        Log.i("open url", "" + url);

        shareText = intent.getStringExtra("share_string");

        // A null share string and an empty one both count as nothing to share.
        if(shareText == null || shareText.compareTo("") == 0) {
           
            ((EaseTitleBar)findViewById(R.id.title_bar)).getRightLayout().setVisibility(View.GONE);
        }

        if(intent.getStringExtra("title") != null) {
           
            ((EaseTitleBar)findViewById(R.id.title_bar)).setTitle(intent.getStringExtra("title"));
        }

        // A missing url, or one with another scheme such as file or javascript, is replaced by an
        // empty string, so the web view is never handed another scheme.
        if(url == null || !isWebUrl(url)) url = "";
        webView.setWebViewClient(new BaoyangWebViewClient(this));

        ((EaseTitleBar)findViewById(R.id.title_bar)).setLeftLayoutClickListener(new BaoyangBackClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new BaoyangCancelListener(this));
        progressDialog.setMessage(this.getString(R.string.Is_loading));
        progressDialog.show();

        ((EaseTitleBar)findViewById(R.id.title_bar)).setRightLayoutClickListener(new ShareClickListener(this));
        webView.loadUrl(url);
    }

    /**
     * Uri.parse gives a null scheme for text that has none, and equalsIgnoreCase(null) is false,
     * so such input is rejected. A scheme written in capitals, such as HTTPS, still passes.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
