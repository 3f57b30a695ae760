/*
 * After a successful auto-focus, starts a VinScanSurfaceThread that calls setupCamera with the
 * stored surface holder. A failed focus starts nothing.
 */
package com.caldarix.orderim.business.ui;

import android.hardware.Camera;
import android.view.SurfaceHolder;

class VinScanFocusCallback implements Camera.AutoFocusCallback 
{
	final VinScanCamera activity;
	final SurfaceHolder holder;

	VinScanFocusCallback(VinScanCamera activity, SurfaceHolder holder)
	{
		this.activity = activity;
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
