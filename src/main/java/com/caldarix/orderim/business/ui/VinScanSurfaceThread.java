/*
 * Worker thread that runs setupCamera for the owning focus callback's activity and surface holder.
 */
package com.caldarix.orderim.business.ui;

class VinScanSurfaceThread extends Thread
{
	final VinScanFocusCallback owner;

	VinScanSurfaceThread(VinScanFocusCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.activity.setupCamera(owner.holder);
		super.run();
	}
}
