/*
 * Posts a rating and feedback text with an identifier for the signed-in consumer.
 */
package co.braviria.sdk.consumer.network;

import android.text.TextUtils;

import co.braviria.sdk.network.request.BaseRequest;

public class FeedbackRequest extends BaseRequest<Void> {

    public FeedbackRequest(Integer rating, String feedbackText, String uniqueIdentifier, String extendedData) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/feedback");
        addBodyParam("rating", rating);
        addBodyParam("feedbackText", feedbackText);
        addBodyParam("uniqueIdentifier", uniqueIdentifier);
        // Only extendedData is skipped when it is null or empty. Rating, text and identifier are
        // always added, even when null.
        if (!TextUtils.isEmpty(extendedData)) {
            addBodyParam("extendedData", extendedData);
        }
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
