/*
 * Dismisses the first-use scan tip. It stores vin_tip as true, hides the tip image and text, and
 * then adds the scan overlay to the camera layout if one exists.
 */
package com.caldarix.orderim.business.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.caldarix.orderim.vin_only.R;

class VinScanTipClickListener implements View.OnClickListener
{
	final VinScanCamera activity;
	final SharedPreferences preferences;
	final ImageView tipView;

	VinScanTipClickListener(VinScanCamera activity, SharedPreferences preferences, ImageView tipView)
	{
		this.activity = activity;
		this.preferences = preferences;
		this.tipView = tipView;
	}

	@Override
	public void onClick(View v)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("vin_tip", true);
		// commit writes synchronously, so the flag is saved before the tip is hidden.
		editor.commit();

		tipView.setVisibility(View.GONE);
		activity.findViewById(R.id.scan_tip_text).setVisibility(View.GONE);

		if (activity.overlay != null)
		{
			activity.cameraLayout.addView(activity.overlay);
		}
	}
}
