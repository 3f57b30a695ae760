/*
 * Plain stand-in for the Umeng SDK: the analytics service cannot be had here.
 * Only the members the app calls: the base of the app.tasks.k$1..k$3 tasks.
 */
package com.umeng.analytics;

public abstract class e {

    public e() {
    }

    public abstract void a();
}
