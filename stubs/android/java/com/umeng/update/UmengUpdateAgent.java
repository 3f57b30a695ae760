/*
 * Plain stand-in for the Umeng SDK: the update service cannot be had here.
 * Only the members the app calls. The latest version is the system property
 * "umeng.update.latest_version" (an int versionCode); without it the installed version is the latest.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Compares the installed versionCode with the latest one and tells the listener on the main
     * thread, with Umeng's statuses: 0 with an UpdateResponse when the latest is newer, else 1 with null.
     */
    public static void update(Context context) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        int latest = Integer.getInteger("umeng.update.latest_version", installed);

        final UmengUpdateListener listener = updateListener;
        final int status = latest > installed ? 0 : 1;
        final UpdateResponse response = latest > installed ? new UpdateResponse(latest) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(status, response);
            }
        });
    }

    /** Names the new version; there is nothing to download here. */
    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("A new version (" + updateResponse.versionCode + ") is available.")
                .setPositiveButton("OK", null)
                .show();
    }
}
