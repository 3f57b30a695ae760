/*
 * Final splash step, run on the UI thread. It initializes ServerConfig, starts VinMainActivity and
 * finishes the splash so that back does not return to it.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;

import com.caldarix.orderim.common.ServerConfig;

class SplashNavigateTask implements Runnable 
{
	final SplashInitTask task;

	SplashNavigateTask(SplashInitTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		ServerConfig.init(task.activity);
		Intent intent = new Intent(task.activity, VinMainActivity.class);
		task.activity.startActivity(intent);
		task.activity.finish();
	}
}
