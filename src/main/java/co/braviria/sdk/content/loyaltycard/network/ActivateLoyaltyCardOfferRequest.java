package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.BaseRequest.API;

/**
 * Represents an HTTP POST request to activate an offer for a given Loyalty Card.
 */
public class ActivateLoyaltyCardOfferRequest extends BaseRequest<Void> {

    public ActivateLoyaltyCardOfferRequest(String loyaltyCardInstanceId, int offerId) {
        // The card instance id goes into the path exactly as given. The offer id is sent in the
        // body in string form.
        super(Method.POST, API.CONSUMER, 
                String.format("/consumers/loyaltyCardInstances/%s/offeractivation", 
                        loyaltyCardInstanceId));
        addBodyParamAsString("offerId", offerId);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
