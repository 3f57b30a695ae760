/*
 * Opens the VIN scanner with VINAPP extra 10011 and request code 16. The scanned VIN comes back to
 * SelectVinFragment.onActivityResult.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

class SelectVinScanClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinScanClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), VinScanCamera.class);
		intent.putExtra("VINAPP", 10011);
		fragment.startActivityForResult(intent, 16);
	}
}
