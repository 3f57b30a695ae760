/*
 * Cancel handler for the cache-clearing progress dialog. Its onCancel body is empty, so a cancel
 * changes no state held here.
 */
package com.caldarix.orderim.business.ui;

import android.content.DialogInterface;

class ClearCacheCancelListener implements DialogInterface.OnCancelListener {

    final ClearCacheClickListener listener;

    ClearCacheCancelListener(ClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
