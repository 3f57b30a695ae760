/*
 * Cancel listener bound to a BaoyangH5Activity. Its onCancel body is empty, so a dialog cancel
 * triggers nothing beyond the default behaviour.
 */
package com.caldarix.orderim.business.ui;

import android.content.DialogInterface;

class BaoyangCancelListener implements DialogInterface.OnCancelListener 
{
	final BaoyangH5Activity activity;

	BaoyangCancelListener(BaoyangH5Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
	}
}
