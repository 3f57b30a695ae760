/*
 * Result interface for fetching a share code: the code text on success, or an error message.
 */
package com.caldarix.orderim.api;

public interface ShareCodeCallback {

    void onSuccess(String shareCode);

    void onError(String message);
}
