/*
 * Confirms the edited VIN. A value that is not exactly 17 characters shows a toast. A valid one is
 * returned with result code 16 under VinNumber, after which the activity finishes and the loading
 * dialog helper is released.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.caldarix.vin.LoadingDialogHelper;

class VinShowConfirmClickListener implements View.OnClickListener
{
	final VinShowResult activity;

	VinShowConfirmClickListener(VinShowResult activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent data = new Intent();
		// The text is taken as is, so any spaces count toward the 17 characters.
		activity.trimmedResult = activity.vinEditText.getText().toString();
		
		if (activity.trimmedResult.length() != 17)
		{
			Toast.makeText(activity, "VIN位数不正确", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Log.i("VinNumber", activity.trimmedResult);
			data.putExtra("VinNumber", activity.trimmedResult);
			activity.setResult(16, data);
			activity.finish();
			LoadingDialogHelper.release();
		}
	}
}
