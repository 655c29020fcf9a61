/*
 * Sends an authenticated POST to the consumer API that creates a loyalty card instance for the
 * given card id; typed Void, so no result object is parsed.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.BaseRequest.API;

/**
 * Represents an HTTP POST request to activate a loyalty card.
 */
public class ActivateLoyaltyCardRequest extends BaseRequest<Void> {

    public ActivateLoyaltyCardRequest(int loyaltyCardId) {
        super(Method.POST, API.CONSUMER, "/consumers/loyaltycardinstances");
        // The card id travels in the body as a string-valued parameter, not in the path.
        addBodyParamAsString("loyaltyCardId", loyaltyCardId);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
