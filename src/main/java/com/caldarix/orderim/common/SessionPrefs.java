/*
 * Wraps the private session_config SharedPreferences as a singleton. init must run once before
 * getInstance, which throws otherwise. The static prefs and editor set by the constructor back
 * both getString and putString.
 */
package com.caldarix.orderim.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {
    public static SessionPrefs instance = null;
    private static SharedPreferences prefs = null; //保存用户信息
    private static SharedPreferences.Editor editor = null;
    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("session_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized SessionPrefs getInstance() {
        if(instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * Missing keys read as the empty string.
     */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static synchronized void init(Context context) {
        if(instance == null) {
            instance = new SessionPrefs(context);
        }
    }

    public static boolean  putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
        // commit writes synchronously. The result is whether reading the key back gives the stored
        // value.
        return (getString(key).compareTo(value) == 0);
    }
}
