/*
 * Input filter that strips the letters I, O and Q, in either case, from text typed or pasted into
 * a VIN field.
 */
package com.caldarix.orderim.business.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VinInputFilter implements InputFilter
{
	final VinShowResult activity;
	Pattern pattern;

	VinInputFilter(VinShowResult activity)
	{
		this.activity = activity;
		pattern = Pattern.compile("I|O|Q", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		Matcher matcher = pattern.matcher(source.subSequence(start, end));
		// Returning null keeps the input as entered. Otherwise the matches are removed, so pasting
		// "A1o2" inserts "A12".
		return matcher.find() ? matcher.replaceAll("") : null;
	}
}
