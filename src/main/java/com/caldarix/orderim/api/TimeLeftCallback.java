/*
 * Result interface for the time-left query: a whole number on success, or a message.
 */
package com.caldarix.orderim.api;

public interface TimeLeftCallback {

    void onSuccess(int timeLeft);

    void onError(String message);
}
