/*
 * Timer task that asks the scanner's camera to auto-focus whenever one is open. Any exception
 * thrown by autoFocus is logged instead of propagating.
 */
package com.caldarix.orderim.business.ui;

import java.util.TimerTask;

class VinScanAutoFocusTask extends TimerTask 
{
	final VinScanCamera activity;

	VinScanAutoFocusTask(VinScanCamera activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.camera != null)
		{
			try
			{
				activity.camera.autoFocus(new VinScanAutoFocusCallback(this));
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}
}
