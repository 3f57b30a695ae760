/*
 * Result interface for redeeming a share code: a used flag on success, or a message.
 */
package com.caldarix.orderim.api;

public interface CouponCallback {

    void onSuccess(boolean isUsed);

    void onError(String message);
}
