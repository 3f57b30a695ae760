/*
 * Handles a back click for AboutActivity's web view. If the page history allows, it steps back one
 * page; otherwise it closes the activity.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener
{
	final AboutActivity activity;

	AboutBackClickListener(AboutActivity activity)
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
