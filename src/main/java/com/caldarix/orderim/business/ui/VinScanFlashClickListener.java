package com.caldarix.orderim.business.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.caldarix.orderim.vin_only.R;

class VinScanFlashClickListener implements android.view.View.OnClickListener
{
	final VinScanCamera camera;

	VinScanFlashClickListener(VinScanCamera camera)
	{
		this.camera = camera;
	}

	@Override
	public void onClick(View v)
	{
		if (!camera.getPackageManager().hasSystemFeature("android.hardware.camera.flash"))
		{
			String text = camera.getResources().getString(R.string.toast_flash);
			Toast.makeText(camera, text, Toast.LENGTH_LONG).show();
		}
		else if (camera.camera != null)
		{
			Camera.Parameters parameters = camera.camera.getParameters();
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
				camera.camera.setParameters(parameters);
			}
			catch (Exception e)
			{
				String text = camera.getResources().getString(R.string.toast_flash);
				Toast.makeText(camera, text, Toast.LENGTH_LONG).show();
			}

			camera.camera.startPreview();
		}
	}
}
