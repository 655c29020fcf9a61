package au.com.syviria.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * App log: messages go to logcat under one tag; verbose output only in debuggable builds.
 */
public final class LoggingSetup {

    private static final String TAG = "Fuel";
    private static boolean debug;

    private LoggingSetup() {
    }

    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }
}
