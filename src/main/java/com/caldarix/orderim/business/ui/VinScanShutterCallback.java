/*
 * Plays a system beep when the shutter fires. The activity's ToneGenerator is created on first use
 * and reused afterwards. Any failure creating or playing the tone is logged rather than thrown.
 */
package com.caldarix.orderim.business.ui;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;

class VinScanShutterCallback implements Camera.ShutterCallback
{
	final VinScanCamera activity;

	VinScanShutterCallback(VinScanCamera activity)
	{
		this.activity = activity;
	}

	@Override
	public void onShutter()
	{
		try
		{
			if (activity.toneGenerator == null)
			{
				activity.toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
			}

			activity.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
