/*
 * Fetches the category list from the offer API as an array, carrying an access token.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Category;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve the category list.
 */
public class GetCategoriesRequest extends GsonListRequest<Category[]> {

	public GetCategoriesRequest(boolean includeConsumerExcludedCategories) {
		super(Method.GET, API.OFFER, "/categories", Category[].class);
        // The primitive flag is sent in every case, so false is passed explicitly rather than left
        // out.
        addQueryParam("includeConsumerExcludedCategories", includeConsumerExcludedCategories);
	}
	
	@Override
    public boolean needsAccessToken() {
        return true;
    }

}
