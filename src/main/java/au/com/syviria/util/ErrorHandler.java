package au.com.syviria.util;

import android.util.Log;

import au.com.syviria.contants.ErrorType;

import com.android.volley.VolleyError;

/**
 * Central log of failed requests: which request (error type), the described error and its cause.
 * The screens show their own messages.
 */
public final class ErrorHandler {

    private static final String TAG = "ErrorHandler";

    private ErrorHandler() {
    }

    public static void handle(VolleyError error, String message, ErrorType type) {
        Log.e(TAG, (type == null ? "" : type.name() + ": ") + message, error);
    }
}
