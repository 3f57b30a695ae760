/*
 * Maps the share code redemption reply onto CouponCallback: 200 reports true, 4065 and 4066 each
 * give a specific message, and any other code gives a generic retry message.
 */
package com.caldarix.orderim.api;

import org.json.JSONObject;

class UseShareCodeHandler extends BaseJsonHandler {
    final InviteCodeClient client;

    UseShareCodeHandler(InviteCodeClient client) {
        super();
        this.client = client;
    }

    private CouponCallback callback;

    public void setCallback(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String retCode, JSONObject data) {
        switch (retCode) {
            case "200":
                if (callback != null) {
                    // The reply's data is not read; a 200 code alone sets this flag.
                    boolean isUsed=true;

                    callback.onSuccess(isUsed);
                }
                break;
            case "4065":
                callback.onError("优惠码错误");
                break;
            case "4066":
                callback.onError("您已经用过这个优惠码了");
                break;
            default:
                // Here the code is not added to the message, unlike the other handlers' default
                // branches.
                callback.onError("网络错误,请重试");
        }
    }
}
