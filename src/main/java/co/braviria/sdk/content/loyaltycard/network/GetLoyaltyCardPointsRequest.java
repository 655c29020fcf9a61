/*
 * Builds an authenticated GET on the consumer API for one loyalty card's points transactions,
 * optionally bounded by start and end dates. The reply is parsed as a PointsTransactionList
 * wrapper, and only its inner transaction list reaches the success callback.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

/**
 * Represents an HTTP GET request for loyalty card points transactions.
 */
public class GetLoyaltyCardPointsRequest extends GsonRequest<PointsTransactionList> {

    public GetLoyaltyCardPointsRequest(int loyaltyCardId, Date startDate, Date endDate) {
        super(Method.GET, API.CONSUMER,
                "/consumers/pointsrequests", PointsTransactionList.class);

        addQueryParam("loyaltyCardId", loyaltyCardId);

        // A null date leaves its bound out of the query. A given date is formatted with the UTC
        // date-time formatter, so the sent value is in UTC whatever the device time zone.
        if (startDate != null) {
            addQueryParam("startDate",
                    DateTimeUtils.DATE_TIME_FORMATTER_UTC.format(startDate));
        }
        if (endDate != null) {
            addQueryParam("endDate",
                    DateTimeUtils.DATE_TIME_FORMATTER_UTC.format(endDate));
        }
    }
    
    @Override
    protected void deliverResponseToCallback(PointsTransactionList response) {
        mResultCallback.onSuccess(response.getPointsTransactions());
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

}
