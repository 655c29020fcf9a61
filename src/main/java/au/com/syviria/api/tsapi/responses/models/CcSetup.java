/*
 * Carries the result of a card setup call as read by Gson: the expiry month and year as separate
 * integers, the masked card number and a trace id.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class CcSetup {

    /**
     * Gson matches these lower-camel-case field names directly against the JSON keys, so renaming
     * a field changes which key it reads.
     */
    @Expose
    private int cardExpiryMonth;
    @Expose
    private int cardExpiryYear;
    @Expose
    private String maskedPanForCardNumber;
    @Expose
    private int resultCode;
    @Expose
    private String traceId;

    /**
     *
     * @return
     *     The cardExpiryMonth
     */
    public int getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    /**
     *
     * @return
     *     The cardExpiryYear
     */
    public int getCardExpiryYear() {
        return cardExpiryYear;
    }


    /**
     *
     * @return
     *     The maskedPanForCardNumber
     */
    public String getMaskedPanForCardNumber() {
        return maskedPanForCardNumber;
    }

    /**
     *
     * @return
     *     The traceId
     */
    public String getTraceId() {
        return traceId;
    }

}
