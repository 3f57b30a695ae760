/*
 * Web view client for BaoyangH5Activity that closes the activity's progress dialog once a page
 * finishes loading. Resource loads are passed straight to the base class with no extra handling.
 */
package com.caldarix.orderim.business.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BaoyangWebViewClient extends WebViewClient
{
	final BaoyangH5Activity activity;

	BaoyangWebViewClient(BaoyangH5Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url)
	{
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		activity.progressDialog.dismiss();
	}
}
