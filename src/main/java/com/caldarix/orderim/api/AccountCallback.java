/*
 * Result interface for account requests: the user_info JSON on success, or a message text on
 * failure.
 */
package com.caldarix.orderim.api;

import org.json.JSONObject;

public interface AccountCallback {

    void onSuccess(JSONObject user_info);

    void onError(String message);
}
