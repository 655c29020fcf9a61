/*
 * Requests a page of merchants from the offer API, optionally narrowed to one category, and parses
 * the result as a Merchant array.
 */
package co.braviria.sdk.content.merchant.network;

import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve the list of merchants.
 */
public class GetMerchantsRequest extends GsonListRequest<Merchant[]> {

    /**
     * All three parameters are boxed Integers that may be null. They are handed to addQueryParam
     * without a null check here.
     */
    public GetMerchantsRequest(Integer categoryId, Integer offset, Integer limit) {
        super(Method.GET, API.OFFER, "/merchants", Merchant[].class);
        
        // Category ID
        addQueryParam("categoryId", categoryId);

        // Pagination
        addQueryParam("offset", offset);
        addQueryParam("limit", limit);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
