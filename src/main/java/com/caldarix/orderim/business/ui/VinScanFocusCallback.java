package com.caldarix.orderim.business.ui;

import android.hardware.Camera;
import android.view.SurfaceHolder;

class VinScanFocusCallback implements android.hardware.Camera.AutoFocusCallback 
{
	final VinScanCamera camera;
	final SurfaceHolder holder;

	VinScanFocusCallback(VinScanCamera camera, SurfaceHolder holder)
	{
		this.camera = camera;
		this.holder = holder;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera)
	{
		if (success)
		{
			synchronized (camera)
			{
				VinScanSurfaceThread surfaceThread = new VinScanSurfaceThread(this);
				surfaceThread.start();
			}
		}
	}
}
