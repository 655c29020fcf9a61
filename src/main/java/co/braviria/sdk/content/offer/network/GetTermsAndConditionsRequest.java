package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Represents an HTTP GET request to retrieve the Terms and Conditions of the offer.
 */
public class GetTermsAndConditionsRequest extends GsonRequest<GetTermsAndConditionsRequest.TermsAndConditions[]> {

    public GetTermsAndConditionsRequest(int offerId) {
        // Locale.US keeps the offer id in the path as ASCII digits, whatever the device locale.
        super(Method.GET, API.OFFER, String.format(Locale.US,
                "/offers/%d/termsAndConditions", offerId), TermsAndConditions[].class);
    }

    @Override
    protected void deliverResponseToCallback(TermsAndConditions[] response) {
        // Only the first entry's content is delivered. An empty array gives the callback null
        // rather than an error, so callers must accept a null result.
        String content = (response.length > 0) ? response[0].mContent : null;
        mResultCallback.onSuccess(content);
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

    /**
     * Component class used to represent Terms and Conditions information.
     */
    static class TermsAndConditions {

        @SerializedName("offerId")
        private int mOfferId;

        @SerializedName("content")
        String mContent;

    }

}
