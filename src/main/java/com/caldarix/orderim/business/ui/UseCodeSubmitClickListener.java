package com.caldarix.orderim.business.ui;

import android.view.View;

class UseCodeSubmitClickListener implements android.view.View.OnClickListener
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
