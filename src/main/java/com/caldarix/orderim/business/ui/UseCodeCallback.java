/*
 * Reports the result of a coupon code submission with a long toast. On error it shows the server's
 * message; on success it shows a fixed message whatever the boolean result is.
 */
package com.caldarix.orderim.business.ui;

import android.widget.Toast;

import com.caldarix.orderim.api.CouponCallback;

class UseCodeCallback implements CouponCallback 
{
	final UseCodeActivity activity;

	UseCodeCallback(UseCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(String errorMsg)
	{
		Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(boolean result)
	{
		Toast.makeText(activity, "优惠码使用成功", Toast.LENGTH_LONG).show();
	}
}
