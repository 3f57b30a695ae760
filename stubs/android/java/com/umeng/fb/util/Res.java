/*
 * Plain stand-in for the Umeng SDK: the feedback service cannot be had here.
 * Only the members the app calls.
 */
package com.umeng.fb.util;

public class Res {

    /** The stand-in looks no resources up, so the package name is not needed. */
    public static void setPackageName(String packageName) {
    }
}
