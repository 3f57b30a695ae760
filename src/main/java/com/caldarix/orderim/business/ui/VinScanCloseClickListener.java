/*
 * Close-button handler that finishes VinScanCamera, ending the scan without setting a result.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class VinScanCloseClickListener implements View.OnClickListener
{
	final VinScanCamera activity;

	VinScanCloseClickListener(VinScanCamera activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
