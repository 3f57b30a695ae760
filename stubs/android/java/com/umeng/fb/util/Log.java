/*
 * Plain stand-in for the Umeng SDK: the feedback service cannot be had here.
 * Only the members the app calls.
 */
package com.umeng.fb.util;

public class Log {

    /** Logging switch of the feedback SDK; nothing reads it here. */
    public static boolean LOG = false;
}
