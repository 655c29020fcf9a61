/*
 * Holds the PayUrl and TraceId strings, read from the JSON keys of the same names.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class TraceInfo {
    @Expose
    private String PayUrl;
    @Expose
    private String TraceId;


    public String getPayUrl() {
        return PayUrl;
    }

    public String getTraceId() {
        return TraceId;
    }
}
