/*
 * Forwards taps on the select button to SelectVinFragment.queryVin, which performs the length
 * check and sends the request.
 */
package com.caldarix.orderim.business.ui;

import android.view.View;

class SelectVinSelectClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinSelectClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.queryVin();
	}
}
