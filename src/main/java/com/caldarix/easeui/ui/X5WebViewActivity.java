/*
 * Shows one web page in the X5 WebView, taking the address from the launching intent's data.
 * onCreate binds the toolbar views, turns on DOM storage, app cache and JavaScript, and attaches
 * the back and reload handlers to the two images. It then installs a client that sets the title
 * and hides the loading dialog, starts the load, and shows that dialog. The package-private fields
 * are read directly by those helper classes.
 */
package com.caldarix.easeui.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarix.easeui.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebViewActivity extends Activity {
    /**
     * Accessed directly by BackClickListener, ReloadClickListener and PageWebViewClient in this
     * package.
     */
    WebView webView;
    TextView titleView;// 标题文字控件
    private ImageView leftImage;
    private ImageView rightImage;
    ProgressDialog loadingDialog;// 载入页面时的加载画面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_view);
        leftImage = (ImageView) findViewById(R.id.image_left);
        rightImage = (ImageView) findViewById(R.id.image_right);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.x5_webview);

        // enable DOM storage API features
        webView.getSettings().setDomStorageEnabled(true);
        // App cache files are placed in the application's internal cache directory.
        String appCachePath = getApplicationContext()
                .getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes page loads fetch from the network instead of the HTTP cache,
        // independent of the app cache storage enabled above.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        leftImage.setOnClickListener(new BackClickListener(this));
        rightImage.setOnClickListener(new ReloadClickListener(this));
        // 设置竖直滚动条是否重叠在WebView上
        webView.setVerticalScrollbarOverlay(true);

        webView.getSettings().setJavaScriptEnabled(true);
        //WebView可以调用window.Android.xxx()方法，xxx是jsInterface中的方法
        webView.addJavascriptInterface(new JsInterface(this, this), "Android");

        webView.setWebViewClient(new PageWebViewClient(this));

        Intent intent = getIntent();
        // The activity must be started with a data URI; if there is none, getData() returns null
        // and this line throws.
        webView.loadUrl(intent.getData().toString());
        // The dialog stays up until PageWebViewClient dismisses it; touches outside do not cancel
        // it, but the back key still can, which calls CancelListener.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new CancelListener(this));
        loadingDialog.setMessage(getString(R.string.Is_loading));
        loadingDialog.show();
    }
}
