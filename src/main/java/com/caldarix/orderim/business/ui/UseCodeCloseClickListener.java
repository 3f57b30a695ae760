/*
 * Close-button handler that finishes UseCodeActivity, returning to the screen that launched it.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class UseCodeCloseClickListener implements View.OnClickListener
{
	final UseCodeActivity activity;

	UseCodeCloseClickListener(UseCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
