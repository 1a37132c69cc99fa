package app.system;

import android.content.Context;

import service.AppService;

/**
 * Lazily creates one shared service, built with the application context when there is one.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public AppService service = null;

    public static AppService getInstance(Context ctx) {

        // Locking on INSTANCE stops two threads from each creating a service.
        synchronized (INSTANCE) {
            if (INSTANCE.service == null) {

                // The application context is kept so the shared service does not hold an activity.
                // When getApplicationContext() returns null, ctx is used instead.
                final Context appContext = (ctx.getApplicationContext() != null) ? ctx.getApplicationContext() : ctx;
                INSTANCE.service = new AppService(appContext);
            }

            return INSTANCE.service;
        }
    }
}
