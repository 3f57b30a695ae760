/*
 * When the share code request succeeds, shows the user's invite code and makes the share button
 * clickable. On failure it disables the button and shows a retry toast.
 */
package com.caldarix.orderim.business.ui;

import android.widget.Toast;

import com.caldarix.orderim.api.ShareCodeCallback;

class UseCodeInviteCallback implements ShareCodeCallback 
{
	final UseCodeActivity activity;

	UseCodeInviteCallback(UseCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(String shareCode)
	{
		activity.inviteCodeView.setText(shareCode);
		activity.shareButton.setClickable(true);
	}

	@Override
	public void onError(String message)
	{
		activity.shareButton.setClickable(false);
		Toast.makeText(activity, "网络错误,获取您的邀请失败,请重试", Toast.LENGTH_LONG).show();
	}
}
