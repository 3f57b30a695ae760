/*
 * Gives live feedback on VIN length in VinShowResult. At exactly 17 characters the hint hides and
 * the field gets the good background. Otherwise the hint shows how many characters are missing or
 * extra, and the bad background is applied.
 */
package com.caldarix.orderim.business.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.caldarix.orderim.vin_only.R;

class VinLengthWatcher implements TextWatcher
{
	final VinShowResult activity;

	VinLengthWatcher(VinShowResult activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Log.e("DEBUG_TextWatcher", s + " start: " + start + " before: " + before + " count: " + count);

		// Reads the field's current text rather than s. For example, a length of 14 gives a hint
		// with 3 missing, and 19 gives a hint with 2 extra.
		if (activity.vinEditText.getText().length() == 17)
		{
			activity.errorHintView.setVisibility(View.GONE);
			activity.vinEditText.setBackgroundResource(R.drawable.bg_edittext_good);
		}
		else
		{
			if (activity.vinEditText.getText().length() < 17)
			{
				activity.errorHintView.setText("还差" + (17 - activity.vinEditText.getText().length()) + "位");
			}
			else
			{
				activity.errorHintView.setText("多余" + (activity.vinEditText.getText().length() - 17) + "位");
			}

			activity.errorHintView.setVisibility(View.VISIBLE);
			activity.vinEditText.setBackgroundResource(R.drawable.bg_edittext_bad);
		}
	}
}
