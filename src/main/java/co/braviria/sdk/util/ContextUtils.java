package co.braviria.sdk.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * This class is used for providing a "pipeline" that mediates between the SDK and the user's app for obtaining the application context and the application state.
 */
public class ContextUtils {

    private static final String TAG = ContextUtils.class.getName();

    private static Context appContext;
    private static Application application;

    /**
     * Method for returning the application context used by the user's app.
     * @return The stored application context.
     */
    public static Context getAppContext() {
        // Only logs. It still returns null, so callers must handle an unset context.
        if (appContext == null) {
            Log.e(TAG, "Application context has not been set.");
        }
        return appContext;
    }

    /**
     * Method for returning the application used by the user's app.
     * @return The stored application.
     */
    public static Application getApplication() {
        if (application == null) {
            Log.e(TAG, "Application has not been set.");
        }
        return application;
    }

    /**
     * Method for passing the application from the user's app to the application context in the SDK.
     * @param application The application in the user's app.
     */
    public static void setApplication(Application application) {
        // Must run before any SDK call that needs a context. A null application is stored first
        // and then throws on the next line.
        ContextUtils.application = application;
        // The application context is kept, rather than any shorter-lived context that could leak.
        appContext = application.getApplicationContext();
    }

}
