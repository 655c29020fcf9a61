/*
 * Holds the number and PIN of a physical gift card for a balance request.
 */
package au.com.syviria.api.tsapi.payloads;

public class PhysicalCardBalancePayload extends BaseGsonPayload {

    private String GiftCardNumber;
    private String GiftCardPin;

    public PhysicalCardBalancePayload(String giftCardNumber, String giftCardPin) {
        GiftCardNumber = giftCardNumber;
        GiftCardPin = giftCardPin;
    }
}
