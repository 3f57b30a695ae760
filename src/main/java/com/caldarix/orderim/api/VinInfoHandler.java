/*
 * Hands the data of a successful vin lookup to the callback unchanged; that is an empty object
 * when the reply had none. Any other code is passed on as the error message.
 */
package com.caldarix.orderim.api;

import org.json.JSONObject;

class VinInfoHandler extends BaseJsonHandler {
    final VinInfoClient client;

    VinInfoHandler(VinInfoClient client) {
        super();
        this.client = client;
    }

    private VinInfoCallback callback;

    public void setCallback(VinInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String code, JSONObject data) {
        switch (code) {
            case "200":

                if (this.callback != null) {
                    this.callback.onSuccess(data);
                }
                break;
            default:
                callback.onError(code);
        }
    }
}
