package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.BaseRequest.API;

import java.util.Locale;

/**
 * Represents an HTTP DELETE request to remove a redeemed offer from the consumer's redemption list.
 */
public class HideRedeemedOfferRequest extends BaseRequest<Void> {

    public HideRedeemedOfferRequest(int redeemedOfferId) {
        // Locale.US keeps the id digits ASCII in the path. Nothing is parsed from the response,
        // which is why the type is Void.
        super(Method.DELETE, API.CONSUMER, String.format(Locale.US,
                "/consumers/redeemedOffers/%d", redeemedOfferId));
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
