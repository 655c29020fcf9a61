/*
 * Holds a card transaction validation body with lowercase keys. Unlike CcRegoPayload, the caller
 * supplies requestOrigin.
 */
package au.com.syviria.api.tsapi.payloads;

public class CcValidateTransactionPayload extends BaseGsonPayload {

    private String ccv;

    private String traceId;

    private String requestOrigin;

    public CcValidateTransactionPayload(String ccv, String traceId, String requestOrigin) {
        this.ccv = ccv;
        this.traceId = traceId;
        this.requestOrigin = requestOrigin;
    }
}
