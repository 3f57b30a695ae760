/*
 * Restarts scanning by launching VinScanCamera with the same VINAPP type and
 * FLAG_ACTIVITY_FORWARD_RESULT, then finishing. The new scanner's result goes to the original
 * caller.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

class VinShowRescanClickListener implements View.OnClickListener
{
	final VinShowResult activity;

	VinShowRescanClickListener(VinShowResult activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, VinScanCamera.class);
		intent.putExtra("VINAPP", activity.vinAppType);
		intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		activity.startActivity(intent);
		activity.finish();
	}
}
