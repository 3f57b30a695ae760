/*
 * Fills the invite code shown on screen into the activity's invite message and offers the result
 * to other apps through the system chooser.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

import com.caldarix.orderim.vin_only.R;

/**
 * Shares the invite message with the shown invite code filled in.
 */
class ShareCodeClickListener implements View.OnClickListener {

    final UseCodeActivity activity;

    ShareCodeClickListener(UseCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is read from the view at click time, so whatever the view shows at that moment
        // is shared.
        String code = activity.inviteCodeView.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // replace swaps every occurrence of the literal "{invote_code}"; a message without that
        // text is sent unchanged.
        intent.putExtra(Intent.EXTRA_TEXT, activity.inviteMessage.replace("{invote_code}", code));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.widget_share_to)));
    }
}
