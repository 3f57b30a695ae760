/*
 * Submit-button handler that delegates directly to UseCodeActivity.submitCode.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class UseCodeSubmitClickListener implements View.OnClickListener
{
	final UseCodeActivity activity;

	UseCodeSubmitClickListener(UseCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.submitCode();
	}
}
