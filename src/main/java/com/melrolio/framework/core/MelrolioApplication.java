/*
 * Saves the application context when the Application is created, so static code can reach it;
 * getContextObject returns null before that.
 */
package com.melrolio.framework.core;

import android.app.Application;
import android.content.Context;

public class MelrolioApplication extends Application {
    private static Context context = null;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContextObject() {
        return context;
    }
}
