/*
 * Sends the page's share text to another app, letting the user pick the target in the system
 * chooser each time.
 */
package com.caldarix.orderim.business.ui;

import android.content.Intent;
import android.view.View;

import com.caldarix.orderim.vin_only.R;

/**
 * Shares the page's share text through the system chooser.
 */
class ShareClickListener implements View.OnClickListener {

    final BaoyangH5Activity activity;

    ShareClickListener(BaoyangH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // shareText is read at click time, so a value set after this listener was attached is
        // still used.
        intent.putExtra(Intent.EXTRA_TEXT, activity.shareText);
        // Wrapping in createChooser makes the picker appear every time instead of a remembered
        // default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.widget_share_to)));
    }
}
