/*
 * Builds an authenticated GET on the offer API that returns external merchants as an array.
 */
package co.braviria.sdk.content.merchant.network;

import co.braviria.sdk.content.merchant.model.ExternalMerchant;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve the external merchants.
 */
public class GetExternalMerchantsRequest extends GsonListRequest<ExternalMerchant[]> {

    public GetExternalMerchantsRequest(ExternalSystem system, boolean includeHidden) {
        super(Method.GET, API.OFFER, "/externalmerchants", ExternalMerchant[].class);
        // A null system omits the systemType filter; otherwise its code is sent. The includeHidden
        // flag is sent in every case, true or false.
        if (system != null) {
            addQueryParam("systemType", system.getCode());
        }
        addQueryParam("includeHidden", includeHidden);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
