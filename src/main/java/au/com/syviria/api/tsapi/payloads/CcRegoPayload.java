/*
 * Holds the card registration body for a trace id. Gson serializes it as {"traceId",
 * "requestOrigin":"MOBILE", "creditCard":{"cardNumber", "cardholderName", "cardExpiryMonth",
 * "cardExpiryYear", "cvv"}}.
 */
package au.com.syviria.api.tsapi.payloads;

import com.google.gson.annotations.SerializedName;

public class CcRegoPayload extends BaseGsonPayload {

    /**
     * The annotation gives a lowercase traceId key, unlike the PascalCase TraceId key used in
     * TraceIdPayload and CcConfirmPayload.
     */
    @SerializedName("traceId")
    private String TraceId;
    /**
     * Fixed at "MOBILE" for every instance, since no constructor argument or setter changes it.
     */
    private String requestOrigin = "MOBILE";
    private CreditCard creditCard;

    public CcRegoPayload (String traceId, String cardNumber, String cardHolderName, String cardExpiryMonth, String cardExpiryYear, String cvv) {
        TraceId = traceId;
        creditCard = new CreditCard(cardNumber, cardHolderName, cardExpiryMonth, cardExpiryYear, cvv);
    }

    /**
     * Serialized as the nested creditCard object. Expiry month and year are passed as strings, so
     * their format is whatever the caller supplies.
     */
    public class CreditCard {

        @SerializedName("cardNumber")
        private String CardNumber;
        @SerializedName("cardholderName")
        private String CardHolderName;
        @SerializedName("cardExpiryMonth")
        private String CardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private String CardExpiryYear;
        private String cvv;

        public CreditCard(String cardNumber, String cardHolderName, String cardExpiryMonth, String cardExpiryYear, String cvv) {
            CardNumber = cardNumber;
            CardHolderName = cardHolderName;
            CardExpiryMonth = cardExpiryMonth;
            CardExpiryYear = cardExpiryYear;
            this.cvv = cvv;
        }
    }
}
