package com.caldarix.orderim.business.ui;

import android.content.DialogInterface;

class AboutCancelListener implements android.content.DialogInterface.OnCancelListener 
{
	final AboutActivity activity;

	AboutCancelListener(AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(android.content.DialogInterface dialog)
	{
	}
}
