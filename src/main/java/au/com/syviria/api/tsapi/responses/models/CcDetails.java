/*
 * Describes a saved payment card read from the JSON keys Id, CardBrand, Expiry and MaskPan, and
 * adds display helpers for the brand name and the last four digits.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class CcDetails {
    public static final String VISA = "VISA";
    public static final String MASTERCARD = "MASTERCARD";
    public static final String VISA_TEXT = "Visa";
    public static final String MASTERCARD_TEXT = "MasterCard";

    @Expose
    private String Id;
    @Expose
    private String CardBrand;
    @Expose
    private String Expiry;
    @Expose
    private String MaskPan;

    /**
     * Upper-cases the brand before matching, so visa or Visa both give Visa. Any other brand, such
     * as AMEX, comes back unchanged. CardBrand must be set before this is called.
     */
    public String getCardBrand() {
        switch (CardBrand.toUpperCase()) {
            case VISA:
                return VISA_TEXT;
            case MASTERCARD:
                return MASTERCARD_TEXT;
            default:
                return CardBrand;
        }
    }

    public String getExpiry() {
        return Expiry;
    }

    public String getId() {
        return Id;
    }

    /**
     * Takes the final four characters of the masked number, so XXXXXXXXXXXX1234 gives 1234.
     * MaskPan needs at least four characters.
     */
    public String getLastFourDigits() {
        return MaskPan.substring(MaskPan.length() - 4);
    }

    public String getMaskPan() {
        return MaskPan;
    }


}
