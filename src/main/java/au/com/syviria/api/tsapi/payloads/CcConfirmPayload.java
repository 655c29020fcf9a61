/*
 * Holds the body that confirms a card operation, pairing a trace id with a masked card number.
 */
package au.com.syviria.api.tsapi.payloads;

public class CcConfirmPayload extends BaseGsonPayload {

    private String TraceId;

    private String MaskedPan;

    public CcConfirmPayload(String traceId, String maskedPan) {
        TraceId = traceId;
        MaskedPan = maskedPan;
    }
}
