/*
 * Does splash startup work. It ensures tesseract/tessdata exists under the app's files directory
 * and copies eng.traineddata from assets when absent. It then initializes SessionPrefs and posts
 * SplashNavigateTask to the UI thread.
 */
package com.caldarix.orderim.business.ui;

import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.vin.AssetUtils;

import java.io.File;

class SplashInitTask implements Runnable 
{
	final SplashActivity activity;

	SplashInitTask(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		String tessdataParentDir = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/tesseract";
		File tessdata = new File(tessdataParentDir + "/tessdata");

		if (!tessdata.exists())
		{
			tessdata.mkdirs();
		}

		File eng = new File(tessdata.getPath() + "/eng.traineddata");
		if (!eng.exists())
		{
			AssetUtils.copyAssetIfMissing(activity, "eng.traineddata", tessdata.getPath(), "eng.traineddata");
		}

		SessionPrefs.init(activity);

		// Navigation is posted only after the asset copy and the prefs init finish, so the next
		// screen finds the trained data already in place.
		activity.runOnUiThread(new SplashNavigateTask(this));
	}
}
