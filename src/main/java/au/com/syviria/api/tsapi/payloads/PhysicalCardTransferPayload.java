/*
 * Holds the body that transfers a physical gift card's balance, sending the source number, PIN and
 * the balance the caller expects to move.
 */
package au.com.syviria.api.tsapi.payloads;

public class PhysicalCardTransferPayload extends BaseGsonPayload {

    private String SourceGiftCardNumber;
    private String SourceGiftCardPin;
    private double ExpectedBalance;

    public PhysicalCardTransferPayload(String sourceGiftCardNumber, String sourceGiftCardPin, double expectedBalance) {
        SourceGiftCardNumber = sourceGiftCardNumber;
        SourceGiftCardPin = sourceGiftCardPin;
        ExpectedBalance = expectedBalance;
    }
}
