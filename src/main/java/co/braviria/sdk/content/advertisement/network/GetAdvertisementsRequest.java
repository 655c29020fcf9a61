/*
 * Builds an authenticated GET on the advertisement API's /advertisements path, and the
 * list-request base class parses the JSON array into Advertisement objects. The constructor reads
 * four fields of the search criteria, so a null criteria object fails before any request exists.
 */
package co.braviria.sdk.content.advertisement.network;

import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonListRequest;

/**
 * Represents an HTTP GET request to retrieve the list of advertisements.
 */
public class GetAdvertisementsRequest extends GsonListRequest<Advertisement[]> {

    public GetAdvertisementsRequest(AdSearchCriteria searchCriteria) {
        super(Method.GET, API.ADVERTISEMENT, "/advertisements", Advertisement[].class);
        addQueryParam("channel", searchCriteria.getChannel());
        addQueryParam("placement", searchCriteria.getPlacement());
        addQueryParam("limit", searchCriteria.getLimit());
        // Each of the four criteria values goes straight to addQueryParam; none is checked or
        // skipped here.
        addQueryParam("ignoreDailyTimeFilter", searchCriteria.isIgnoreDailyTimeFilter());
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
