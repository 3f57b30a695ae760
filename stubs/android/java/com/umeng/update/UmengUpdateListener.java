/*
 * Plain stand-in for the Umeng SDK: the update service cannot be had here.
 * Only the members the app calls.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    /** status 1: an update is offered; 0: already the latest version. */
    void onUpdateReturned(int status, UpdateResponse updateResponse);
}
