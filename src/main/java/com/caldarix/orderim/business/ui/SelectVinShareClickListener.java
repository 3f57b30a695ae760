/*
 * Opens the fee explanation page from the "how to get more times" link. It appends the static MAC
 * address as tmp_token, whereas FeeExplainClickListener opens the same base URL without a query
 * string.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

import com.caldarix.orderim.common.ApiUrls;

class SelectVinShareClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinShareClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		String url = ApiUrls.moreTimesUrl + "?tmp_token=" + SelectVinFragment.macAddress;
		Intent intent = new Intent(fragment.getActivity(), BaoyangH5Activity.class);
		intent.putExtra("share_string", "");
		intent.putExtra("title", "计费说明");
		intent.putExtra("url", url);
		fragment.startActivity(intent);
	}
}
