/*
 * Uses a 15-second initial timeout, one retry and a backoff multiplier of 1. On a 401 response it
 * recalibrates the time offset from the server's request-time header and puts a freshly built API
 * key into the request before the retry.
 */
package co.braviria.sdk.network;

import co.braviria.sdk.network.error.ServerError;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

public class PlexureRetryPolicy extends DefaultRetryPolicy {

    private Request retryRequest;
    private final String requestTimeHeader = "x-vmob-server-request-time-utc";

    public PlexureRetryPolicy(Request request) {
        super(15000, 1, 1);
        this.retryRequest = request;
    }

    public void retry(VolleyError error) throws VolleyError {
        // Runs first, so once the single retry is used up it throws and the header refresh is
        // skipped.
        super.retry(error);

        if (error.networkResponse != null
                && error.networkResponse.statusCode == ServerError.UNAUTHORIZED.getStatusCode()) {
            HeadersUtils.recalculateTimeOffset(error.networkResponse.headers.get(requestTimeHeader));

            Map<String, String> newHeaders = HeadersUtils.getHeaders();
            retryRequest.getHeaders().put("x-plexure-api-key", newHeaders.get("x-plexure-api-key"));
        }
    }
}
