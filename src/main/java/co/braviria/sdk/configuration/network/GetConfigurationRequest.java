/*
 * Builds an unauthenticated GET to /configurations that may be sent before SDK initialization.
 * Each request carries an If-Modified-Since header set to the stored time of the last server
 * configuration update. The response body is decoded to a string with the charset named in its
 * headers and returned with Volley cache metadata.
 */
package co.braviria.sdk.configuration.network;

import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * HTTP GET request for /configurations endpoint
 */
public class GetConfigurationRequest extends BaseRequest<String>{

    /**
     * Last modified date key used for request's header
     */
    private static final String HEADER_KEY_LAST_MODIFIED = "If-Modified-Since";

    /**
     * Last modified date format used for request's header
     */
    private static final DateFormat HEADER_LAST_MODIFIED_DATE_FORMAT =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    static {
        // HTTP dates are expressed in GMT, so the shared formatter is fixed to that zone.
        HEADER_LAST_MODIFIED_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public GetConfigurationRequest() {
        super(Method.GET, API.CONFIGURATION, "/configurations");
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> headers = super.getHeaders();
        // SimpleDateFormat is not thread-safe, and this static instance is shared by every
        // request, so formatting is serialized on it.
        synchronized (HEADER_LAST_MODIFIED_DATE_FORMAT) {
            headers.put(HEADER_KEY_LAST_MODIFIED,
                    HEADER_LAST_MODIFIED_DATE_FORMAT.format(ConfigurationUtils.getServerConfigLastUpdateTime()));
        }
        return headers;
    }

    @Override
    public boolean canBeSentBeforeInit() {
        return true;
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String data;
        try {
            // parseCharset takes the charset from the Content-Type header, or the library default
            // when none is given.
            data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the named one is not supported.
            data = new String(response.data);
        }
        // Parsed cache headers let Volley store and revalidate the entry.
        return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
