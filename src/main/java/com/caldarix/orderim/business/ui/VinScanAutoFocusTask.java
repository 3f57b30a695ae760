package com.caldarix.orderim.business.ui;

import java.util.TimerTask;

class VinScanAutoFocusTask extends TimerTask 
{
	final VinScanCamera camera;

	VinScanAutoFocusTask(VinScanCamera camera)
	{
		this.camera = camera;
	}

	@Override
	public void run()
	{
		if (camera.camera != null)
		{
			try
			{
				camera.camera.autoFocus(new VinScanAutoFocusCallback(this));
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}
}
