/*
 * Reads the time_left integer from a successful reply and passes it to the callback; any other
 * code is passed through as the error message.
 */
package com.caldarix.orderim.api;

import org.json.JSONException;
import org.json.JSONObject;

class TimeLeftHandler extends BaseJsonHandler {
    final VinInfoClient client;

    TimeLeftHandler(VinInfoClient client) {
        super();
        this.client = client;
    }

    private TimeLeftCallback callback;

    public void setCallback(TimeLeftCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String retCode, JSONObject data) {
        switch (retCode) {
            case "200":
                if (callback != null) {

                    // If time_left is missing or cannot be read as an int, the exception is logged
                    // and 10 is reported instead.
                    int timeLeft=10;
                    try {
                        timeLeft = data.getInt("time_left");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.onSuccess(timeLeft);
                }
                break;
            default:
                callback.onError(retCode);
        }
    }
}
