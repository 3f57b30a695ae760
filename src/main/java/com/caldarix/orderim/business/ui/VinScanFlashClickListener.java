/*
 * Toggles the torch on the scan camera. If the device has no flash feature it shows a toast.
 * Otherwise it switches between torch and off, adjusts exposure compensation and restarts the
 * preview.
 */
package com.caldarix.orderim.business.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.caldarix.orderim.vin_only.R;

class VinScanFlashClickListener implements View.OnClickListener
{
	final VinScanCamera activity;

	VinScanFlashClickListener(VinScanCamera activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (!activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash"))
		{
			String text = activity.getResources().getString(R.string.toast_flash);
			Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
		}
		else if (activity.camera != null)
		{
			Camera.Parameters parameters = activity.camera.getParameters();
			// Exposure is lowered by one step while the torch is on and reset to 0 when it is
			// switched off.
			if (parameters.getFlashMode().equals("torch"))
			{
				parameters.setFlashMode("off");
				parameters.setExposureCompensation(0);
			}
			else
			{
				parameters.setFlashMode("torch");
				parameters.setExposureCompensation(-1);
			}

			try
			{
				activity.camera.setParameters(parameters);
			}
			catch (Exception e)
			{
				// A failure to apply the parameters shows the same toast as a missing flash, and
				// the preview is still restarted afterwards.
				String text = activity.getResources().getString(R.string.toast_flash);
				Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
			}

			activity.camera.startPreview();
		}
	}
}
