/*
 * Opens the fee explanation page. On click it launches BaoyangH5Activity with ApiUrls.moreTimesUrl
 * as the url, a fixed title and an empty share string as intent extras. The URL carries no query
 * string.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

import com.caldarix.orderim.common.ApiUrls;

class FeeExplainClickListener implements View.OnClickListener
{
	final UseCodeActivity activity;

	FeeExplainClickListener(UseCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String url = ApiUrls.moreTimesUrl;
		Intent intent = new Intent(activity, BaoyangH5Activity.class);
		intent.putExtra("share_string", "");
		intent.putExtra("title", "计费说明");
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
