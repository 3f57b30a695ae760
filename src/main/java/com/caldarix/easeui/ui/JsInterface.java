/*
 * Object exposed to page JavaScript under the name Android; it holds the owning activity and a
 * context.
 */
package com.caldarix.easeui.ui;

import android.content.Context;

class JsInterface {
    final X5WebViewActivity activity;

    private Context context;

    public JsInterface(X5WebViewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
