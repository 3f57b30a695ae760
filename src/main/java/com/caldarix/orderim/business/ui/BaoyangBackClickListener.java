/*
 * Back-click handler for BaoyangH5Activity. It goes back one page in the web view when there is
 * history, and otherwise finishes the activity.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class BaoyangBackClickListener implements View.OnClickListener 
{
	final BaoyangH5Activity activity;

	BaoyangBackClickListener(BaoyangH5Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.webView.canGoBack())
		{
			activity.webView.goBack();
		}
		else
		{
			activity.finish();
		}
	}
}
