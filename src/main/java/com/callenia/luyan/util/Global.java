/*
 * Holds the Application and a Context in static fields for app-wide access. init must run at
 * startup before getContext is relied on, because getContext only logs when no context is set and
 * still returns null.
 */
package com.callenia.luyan.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public class Global {
    private static final AtomicReference<Application> sApplication = new AtomicReference<Application>();

    private static Context context;

    /**
     * App 启动时初始化
     * @param application
     */
    public static final void init(final Application application) {
        setApplication(application);
        // The stored context is the application's base context, not the application object itself.
        setContext(application.getBaseContext());
    }

    public static void setApplication(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("Application can not be null");
        }
        // Replaces any previously stored application.
        sApplication.getAndSet(application);
    }

    public static final Context getContext() {
        if (context == null){
            Log.i("pisa", "context is null");
        }
        return context;
    }

    public static final void setContext(Context context) {
        Global.context = context;
    }
}
