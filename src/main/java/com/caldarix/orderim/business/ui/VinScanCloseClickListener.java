package com.caldarix.orderim.business.ui;

import android.view.View;

class VinScanCloseClickListener implements android.view.View.OnClickListener
{
	final VinScanCamera camera;

	VinScanCloseClickListener(VinScanCamera camera)
	{
		this.camera = camera;
	}

	@Override
	public void onClick(View v)
	{
		camera.finish();
	}
}
