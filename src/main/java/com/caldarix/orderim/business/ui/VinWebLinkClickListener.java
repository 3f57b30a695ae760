/*
 * Opens the inquiry form in X5WebViewActivity for the vehicle found by the last VIN lookup. It
 * passes that vehicle's id and, when present, the target user, and expects a result back in the
 * fragment.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caldarix.easeui.ui.X5WebViewActivity;
import com.caldarix.orderim.common.InquiryConfig;

class VinWebLinkClickListener implements View.OnClickListener {

    final SelectVinFragment fragment;

    VinWebLinkClickListener(SelectVinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //获取跳转的用户id
        String userId = fragment.getActivity().getIntent().getStringExtra("to_userid");
        //点击后开始web页面开始跳转
        String link = InquiryConfig.inquiryAddUrl + "?vin_info_id=" + fragment.baoyangType;
        // Example: baoyangType 7 and to_userid 42 give inquiryAddUrl +
        // ?vin_info_id=7&to_user_id=42; without the extra, the second parameter is omitted.
        if (userId != null) {
            link += "&to_user_id=" + userId;
        }
        Intent intent = new Intent(fragment.getActivity(), X5WebViewActivity.class);
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        // Request code 15 identifies this page's result when it returns to the fragment.
        fragment.startActivityForResult(intent, 15);
    }
}
