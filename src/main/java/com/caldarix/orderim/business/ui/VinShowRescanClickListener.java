package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

class VinShowRescanClickListener implements android.view.View.OnClickListener
{
	final VinShowResult activity;

	VinShowRescanClickListener(VinShowResult activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent requestCode = new Intent(activity, VinScanCamera.class);
		requestCode.putExtra("VINAPP", activity.vinAppType);
		requestCode.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		activity.startActivity(requestCode);
		activity.finish();
	}
}
