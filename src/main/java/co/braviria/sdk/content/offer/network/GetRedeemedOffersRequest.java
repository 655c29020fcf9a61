/*
 * Fetches the consumer's redeemed offers from the consumer API as an array, carrying an access
 * token.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.RedeemedOffer;
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve redeemed offers.
 */
public class GetRedeemedOffersRequest extends GsonListRequest<RedeemedOffer[]> {

    public GetRedeemedOffersRequest(RedeemedOfferSearchCriteria searchCriteria) {
        super(Method.GET, API.CONSUMER,
                "/consumers/redeemedOffers", RedeemedOffer[].class);

        // The flag is a boxed Boolean, so there are three states. Null sends nothing, while true
        // or false is sent as ignoreOfferStartEndDates.
        Boolean ignoreStartEndDates = searchCriteria.isIgnoreStartEndDates();
        if (ignoreStartEndDates != null) {
            addQueryParam("ignoreOfferStartEndDates", ignoreStartEndDates);
        }
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
