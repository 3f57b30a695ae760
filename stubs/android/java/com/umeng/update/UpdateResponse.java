/*
 * Plain stand-in for the Umeng SDK: the update service cannot be had here.
 * Only the members the app calls.
 */
package com.umeng.update;

public class UpdateResponse {

    /** versionCode of the newer version. */
    public final int versionCode;

    public UpdateResponse(int versionCode) {
        this.versionCode = versionCode;
    }
}
