/*
 * Left title-bar action. Opens SettingActivity from the fragment's host activity with no extras,
 * and no result is expected.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

class SelectVinSettingClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinSettingClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
		fragment.startActivity(intent);
	}
}
