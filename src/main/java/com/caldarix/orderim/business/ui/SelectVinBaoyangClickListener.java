/*
 * Opens the maintenance page in BaoyangH5Activity. The URL is built from the spare-part base URL,
 * the fragment's current baoyangType and a token/signature pair.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

import com.caldarix.orderim.business.util.Md5Utils;
import com.caldarix.orderim.common.ApiUrls;

class SelectVinBaoyangClickListener implements View.OnClickListener
{
	final SelectVinFragment fragment;

	SelectVinBaoyangClickListener(SelectVinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// The token is the static MAC address, and the sign is the MD5 of that address with a
		// fixed suffix appended. For example, type 0 gives base +
		// "0?tmp_token=<mac>&tmp_token_sign=<md5>".
		String url = ApiUrls.sparePartAndVinUrl + fragment.baoyangType + "?tmp_token=" + SelectVinFragment.macAddress + "&tmp_token_sign=" + Md5Utils
				.md5(SelectVinFragment.macAddress + "SIGN_SALT_PLACEHOLDER");
		Intent intent = new Intent(fragment.getActivity(), BaoyangH5Activity.class);
		intent.putExtra("share_string", "");
		intent.putExtra("url", url);
		fragment.startActivity(intent);
	}
}
