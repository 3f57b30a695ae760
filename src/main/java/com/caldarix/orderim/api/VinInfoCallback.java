/*
 * Result interface for a vin lookup: the reply's data object on success, or a message.
 */
package com.caldarix.orderim.api;

import org.json.JSONObject;

public interface VinInfoCallback {

    void onSuccess(JSONObject vinInfo);

    void onError(String message);
}
