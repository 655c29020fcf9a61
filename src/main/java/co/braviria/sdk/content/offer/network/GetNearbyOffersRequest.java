/*
 * Builds an authenticated GET on the offer API for offers near a coordinate. Category, paging and
 * field limits are optional, and the result is parsed as an Offer array.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.Offer.Field;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve nearby offers.
 */
public class GetNearbyOffersRequest extends GsonListRequest<Offer[]> {

	public GetNearbyOffersRequest(double latitude, double longitude, Integer categoryId, Integer offset,
			Integer limit, Field[] fieldLimits) {
		super(Method.GET, API.OFFER, "/nearByOffers", Offer[].class);

		// Location
		addQueryParam("latitude", latitude);
		// Latitude and longitude are primitive doubles, so both are present in every request. The
		// boxed category, limit and offset values may be null.
		addQueryParam("longitude", longitude);

		// Category ID
		addQueryParam("categoryId", categoryId);

		// Pagination
		addQueryParam("limit", limit);
		addQueryParam("offset", offset);

		// Fields
		addQueryParam("fields", Field.convertFieldsArrayToString(fieldLimits));
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}

}
