package co.braviria.sdk.content.offer.model;

/**
 * Filter of a redeemed-offer search. Null leaves the parameter out.
 */
public class RedeemedOfferSearchCriteria {
    private Boolean mIgnoreStartEndDates;

    public Boolean isIgnoreStartEndDates() {
        return mIgnoreStartEndDates;
    }
}
