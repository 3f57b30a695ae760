/*
 * Listener for the loading dialog's cancel event; it keeps a reference to the owning activity, and
 * its cancel handler takes no action.
 */
package com.caldarix.easeui.ui;

import android.content.DialogInterface;

/**
 * 加载对话框取消事件
 */
class CancelListener implements DialogInterface.OnCancelListener {
    final X5WebViewActivity activity;

    CancelListener(X5WebViewActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
    }
}
