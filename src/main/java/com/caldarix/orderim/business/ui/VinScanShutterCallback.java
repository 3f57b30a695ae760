package com.caldarix.orderim.business.ui;

import android.media.AudioManager;
import android.media.ToneGenerator;

class VinScanShutterCallback implements android.hardware.Camera.ShutterCallback
{
	final VinScanCamera camera;

	VinScanShutterCallback(VinScanCamera camera)
	{
		this.camera = camera;
	}

	@Override
	public void onShutter()
	{
		try
		{
			if (camera.toneGenerator == null)
			{
				camera.toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
			}

			camera.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
