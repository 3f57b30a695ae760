package com.caldarix.orderim.business.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.caldarix.orderim.vin_only.R;

class VinScanTipClickListener implements android.view.View.OnClickListener
{
	final VinScanCamera camera;
	final SharedPreferences preferences;
	final ImageView tipView;

	VinScanTipClickListener(VinScanCamera camera, SharedPreferences preferences, ImageView tipView)
	{
		this.camera = camera;
		this.preferences = preferences;
		this.tipView = tipView;
	}

	@Override
	public void onClick(View v)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("vin_tip", true);
		editor.commit();

		tipView.setVisibility(View.GONE);
		camera.findViewById(R.id.scan_tip_text).setVisibility(View.GONE);

		if (camera.overlay != null)
		{
			camera.cameraLayout.addView(camera.overlay);
		}
	}
}
