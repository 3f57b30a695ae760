/*
 * Result interface for requesting an SMS code: a success flag, or a message for the user.
 */
package com.caldarix.orderim.api;

public interface SmsCallback {

    void onSuccess(boolean success);

    void onError(String message);
}
