/*
 * Translates an OfferSearchCriteria into query parameters for an authenticated GET on the offer
 * API's /offers path, parsed as an Offer array. Three boolean flags are added first. Then come
 * keyword, category, merchant, ordering, paging, tag expression and fields, each read from the
 * criteria object, which must not be null.
 */
package co.braviria.sdk.content.offer.network;

import android.text.TextUtils;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.Offer.Field;
import co.braviria.sdk.content.offer.model.OfferSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve the list of offers.
 */
public class GetOffersRequest extends GsonListRequest<Offer[]> {
	public GetOffersRequest(OfferSearchCriteria searchCriteria) {
		super(Method.GET, API.OFFER, "/offers", Offer[].class);
		addQueryParam("isRankedSearch", searchCriteria.isRankedSearch());
		addQueryParam("ignoreDayFilter", searchCriteria.isIgnoreDayFilter());
		addQueryParam("ignoreDailyTimeFilter", searchCriteria.isIgnoreDailyTimeFilter());

		// Keyword
		String keyword = searchCriteria.getKeyword();
		// TextUtils.isEmpty covers both null and the empty string, so a blank keyword adds no
		// keyword parameter. The other criteria values are passed on without such a check.
		if (!TextUtils.isEmpty(keyword)) {
			addQueryParam("keyword", keyword);
		}

		// Category
		addQueryParam("categoryId", searchCriteria.getCategoryId());
		
		// Merchant
		addQueryParam("merchantId", searchCriteria.getMerchantId());

		// Ordering
		addQueryParam("orderBy", searchCriteria.getOrderBy());
		// The criteria's order direction is sent under the name orderDirection.
		addQueryParam("orderDirection", searchCriteria.getOrderDir());
		
		// Pagination
		addQueryParam("limit", searchCriteria.getLimit());
		// Limit and offset are read from the criteria as they are, with no range check in this
		// class.
		addQueryParam("offset", searchCriteria.getOffset());

		// Expression
		addQueryParam("tagExpression", searchCriteria.getTagsFilterExpression());

		// Fields
		addQueryParam("fields", Field.convertFieldsArrayToString(searchCriteria.getFields()));
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}
}
