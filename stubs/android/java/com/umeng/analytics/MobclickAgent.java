/*
 * Plain stand-in for the Umeng SDK: the analytics and online-config service cannot be had here.
 * Only the members the app calls. Online parameters come from system properties
 * "umeng.online.<key>" (for example -Dumeng.online.server_url_prefix=http://127.0.0.1:8080/orderim).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Nothing to fetch: the parameters are read from system properties when asked for. */
    public static void updateOnlineConfig(Context context) {
    }

    /** The online parameter for key, or "" when none is set. */
    public static String getConfigParams(Context context, String key) {
        return System.getProperty("umeng.online." + key, "");
    }

    /** Session statistics are not recorded. */
    public static void onResume(Context context) {
    }

    /** Session statistics are not recorded. */
    public static void onPause(Context context) {
    }
}
