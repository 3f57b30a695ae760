/*
 * Receives the remaining query count for SelectVinFragment and shows it in vinTimesLeft. On any
 * error the view shows 0 rather than the error message.
 */
package com.caldarix.orderim.business.ui;

import com.caldarix.orderim.api.TimeLeftCallback;

class SelectVinCountCallback implements TimeLeftCallback
{
	final SelectVinFragment fragment;

	SelectVinCountCallback(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int count)
	{
		fragment.vinTimesLeft.setText(count + "");
	}

	@Override
	public void onError(String errorMsg)
	{
		fragment.vinTimesLeft.setText(0 + "");
	}
}
