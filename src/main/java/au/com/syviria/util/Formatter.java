package au.com.syviria.util;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * Texts built from values: request errors for the log and prices for dialogs.
 */
public final class Formatter {

    private Formatter() {
    }

    /** "HTTP 403: {body}" for a server answer, otherwise the error's class and message. */
    public static String errorMessage(VolleyError error) {
        if (error == null) {
            return "";
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            String body = response.data == null ? "" : new String(response.data, StandardCharsets.UTF_8);
            return "HTTP " + response.statusCode + ": " + body;
        }
        return error.getClass().getSimpleName() + (error.getMessage() == null ? "" : ": " + error.getMessage());
    }

    public static String formatPrice(double price, boolean trimZeros) {
        return DaysOfWeekCodec.format(price, trimZeros);
    }
}
