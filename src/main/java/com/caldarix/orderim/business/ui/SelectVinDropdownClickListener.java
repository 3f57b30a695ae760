/*
 * Toggles the car info panel. If its current height is greater than the short dimension it
 * collapses; otherwise it expands.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

import com.caldarix.orderim.vin_only.R;

class SelectVinDropdownClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinDropdownClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// A height exactly equal to car_info_height_short counts as collapsed, so the first tap
		// after collapseCarInfo expands the panel.
		if (fragment.carInfoLayout.getHeight() > (int)fragment.getResources().getDimension(R.dimen.car_info_height_short))
		{
			fragment.collapseCarInfo();
		} else
		{
			fragment.expandCarInfo();
		}
	}
}
