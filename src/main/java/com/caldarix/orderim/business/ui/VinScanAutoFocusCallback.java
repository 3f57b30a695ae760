/*
 * Copies the auto-focus outcome into the scanner's scanEnabled flag. Scanning is enabled after a
 * successful focus and disabled after a failed one.
 */
package com.caldarix.orderim.business.ui;

import android.hardware.Camera;

class VinScanAutoFocusCallback implements Camera.AutoFocusCallback
{
	final VinScanAutoFocusTask task;

	VinScanAutoFocusCallback(VinScanAutoFocusTask task)
	{
		this.task = task;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera)
	{
		task.activity.scanEnabled = success;
	}
}
