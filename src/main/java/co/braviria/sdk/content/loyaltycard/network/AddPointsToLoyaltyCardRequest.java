/*
 * Posts the given points info as JSON to the consumer API and parses the reply into
 * LoyaltyCardPoints. After the normal parsing, the reply's point creation summaries are scanned,
 * so a reply the server reports as successful can still reach the caller as a CONFLICT error.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.PointsCreationSummary;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Represents an HTTP POST request to add loyalty points.
 */
public class AddPointsToLoyaltyCardRequest extends GsonRequest<LoyaltyCardPoints> {

    public AddPointsToLoyaltyCardRequest(AddPointsInfo pointInfo) {
        super(Method.POST, API.CONSUMER, "/consumers/points", LoyaltyCardPoints.class);
		// The whole AddPointsInfo object is serialized with the base class's Gson instance, so its
		// serialized field names define the request JSON.
		setBody(mGson.toJson(pointInfo));
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

    @Override
    protected Response<LoyaltyCardPoints> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<LoyaltyCardPoints> response = super.parseNetworkResponse(networkResponse);

        // The first conflicting summary turns the whole response into an error
        for (PointsCreationSummary pointsCreationSummary : response.result.getPointCreationSummary()) {
            // Only outcome code 2 is treated as a failure. The error carries that summary's
            // description, and the break means later summaries are never examined.
            if (pointsCreationSummary.getOutcomeCode() == 2) {
					response = Response.error(new VolleyError
                            (new ServerApiException(ServerError.CONFLICT, pointsCreationSummary.getOutcomeDescription())));
                    break;
            }
        }

        return response;
    }

}
