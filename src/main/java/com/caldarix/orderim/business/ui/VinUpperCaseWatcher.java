/*
 * Upper-cases the VIN field after each edit and puts the cursor back where it was.
 */
package com.caldarix.orderim.business.ui;

import android.text.Editable;
import android.text.TextWatcher;

class VinUpperCaseWatcher implements TextWatcher
{
	final SelectVinFragment fragment;

	VinUpperCaseWatcher(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		// The watcher removes itself before setText and re-adds itself afterwards. Without this,
		// setText would fire afterTextChanged again and recurse indefinitely.
		fragment.vinText.removeTextChangedListener(this);
		int position = fragment.vinText.getSelectionStart();
		fragment.vinText.setText(editable.toString().toUpperCase());
		// Upper-casing ASCII letters and digits keeps the same length, so the saved position stays
		// within range.
		fragment.vinText.setSelection(position);
		fragment.vinText.addTextChangedListener(this);
	}
}
