package au.com.syviria.model;

import java.util.Map;

/**
 * A parsed TS API response with the HTTP headers it came with (the login calls read the access
 * token from X-AccessToken).
 */
public class ApiResponse {

    private Map<String, String> headers;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
