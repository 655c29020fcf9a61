/*
 * Posts a redemption to the consumer API and parses the created RedeemedOffer from the reply.
 */
package co.braviria.sdk.content.offer.network;

import android.text.TextUtils;

import co.braviria.sdk.content.offer.model.RedeemedOffer;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

/**
 * Represents an HTTP POST request to redeem an offer.
 */
public class RedeemOfferRequest extends GsonRequest<RedeemedOffer> {
        
    public RedeemOfferRequest(int offerId, String giftId, String offerInstanceId) {
        super(Method.POST, API.CONSUMER, "/consumers/redeemedOffers", RedeemedOffer.class);

        // The offer id is always in the body.
        addBodyParam("offerId", offerId);

        // giftId and offerInstanceUniqueId are added only when non-empty, so null and the empty
        // string are treated alike and omitted.
        if (!TextUtils.isEmpty(giftId)) {
            addBodyParam("giftId", giftId);
        }
        if (!TextUtils.isEmpty(offerInstanceId)) {
            addBodyParam("offerInstanceUniqueId", offerInstanceId);
        }
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
