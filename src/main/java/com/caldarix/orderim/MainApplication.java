/*
 * Stores the application instance in static fields at process start, so other code can reach an
 * application Context without holding an instance.
 */
package com.caldarix.orderim;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {

    private static MainApplication application;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        application = this;
    }


}
