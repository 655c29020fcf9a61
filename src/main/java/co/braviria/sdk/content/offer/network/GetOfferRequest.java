/*
 * Fetches one offer by id from the offer API, limited to the requested fields and optionally tied
 * to a gift.
 */
package co.braviria.sdk.content.offer.network;

import android.text.TextUtils;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.Offer.Field;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

/**
 * Represents an HTTP GET request to retrieve an offer.
 */
public class GetOfferRequest extends GsonRequest<Offer> {

	public GetOfferRequest(int offerId, String giftId, Offer.Field[] fieldLimits) {
		// Locale.US keeps the %d id in ASCII digits on any device locale; for example, offer 42
		// gives /offers/42.
		super(Method.GET, API.OFFER, String.format(Locale.US, "/offers/%d", offerId), Offer.class);
		addQueryParam("fields", Field.convertFieldsArrayToString(fieldLimits));
		// A null or empty gift id leaves the giftId parameter out.
		if (!TextUtils.isEmpty(giftId)) {
			addQueryParam("giftId", giftId);
		}
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}
}
