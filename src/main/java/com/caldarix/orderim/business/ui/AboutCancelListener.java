/*
 * Cancel listener tied to an AboutActivity. Its onCancel body is empty, so cancelling the dialog
 * runs no further code here.
 */
package com.caldarix.orderim.business.ui;

import android.content.DialogInterface;

class AboutCancelListener implements DialogInterface.OnCancelListener 
{
	final AboutActivity activity;

	AboutCancelListener(AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
	}
}
