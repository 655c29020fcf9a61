/*
 * Posts to the consumer API to activate a gift code and parses the returned Offer. The code is
 * placed in the path, and the requested offer fields go in a query parameter rather than in the
 * body.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

/**
 * Represents an HTTP POST request to activate a gift.
 */
public class ActivateGiftRequest extends GsonRequest<Offer> {

    public ActivateGiftRequest(String code, Offer.Field[] fieldLimits) {
        super(Method.POST, API.CONSUMER, String.format(Locale.US, "/giftCodes/%s/activate", code), Offer.class);
        addQueryParam("fields", Offer.Field.convertFieldsArrayToString(fieldLimits));
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
