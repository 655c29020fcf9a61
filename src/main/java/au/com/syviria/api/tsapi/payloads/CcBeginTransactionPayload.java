/*
 * Holds the body that starts a credit card transaction: the card id and the amount as a float.
 */
package au.com.syviria.api.tsapi.payloads;

public class CcBeginTransactionPayload extends BaseGsonPayload  {

    private String CreditCardId;

    private float Amount;

    public CcBeginTransactionPayload(String creditCardId, float amount) {
        CreditCardId = creditCardId;
        Amount = amount;
    }

}
