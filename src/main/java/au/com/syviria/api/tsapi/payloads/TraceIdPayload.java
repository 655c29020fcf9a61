/*
 * Holds only a trace id, serialized under the key TraceId.
 */
package au.com.syviria.api.tsapi.payloads;

public class TraceIdPayload extends BaseGsonPayload {

    private String TraceId;

    public TraceIdPayload(String traceId) {
        TraceId = traceId;
    }
}
