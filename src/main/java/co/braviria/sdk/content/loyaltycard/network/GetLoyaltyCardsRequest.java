/*
 * Fetches the loyalty cards from the offer API's /loyaltycards path as an array, carrying an
 * access token and adding no query parameters.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve loyalty cards.
 */
public class GetLoyaltyCardsRequest extends GsonListRequest<LoyaltyCard[]> {
    
    public GetLoyaltyCardsRequest() {
        super(Method.GET, API.OFFER, "/loyaltycards", LoyaltyCard[].class);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
