/*
 * Handles the share code reply: code 200 passes the data's share_code to the callback, and any
 * other code is passed through as the error message.
 */
package com.caldarix.orderim.api;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCodeHandler extends BaseJsonHandler {
    final InviteCodeClient client;

    ShareCodeHandler(InviteCodeClient client) {
        super();
        this.client = client;
    }

    private ShareCodeCallback callback;

    public void setCallback(ShareCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String retCode, JSONObject data) {
        switch (retCode) {
            case "200":
                if (callback != null) {
                    // If data lacks share_code, the exception is logged and onSuccess still runs
                    // with this empty string.
                    String shareCode="";

                    try {
                        shareCode=data.getString("share_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callback.onSuccess(shareCode);
                }
                break;
            default:
                callback.onError(retCode);
        }
    }
}
