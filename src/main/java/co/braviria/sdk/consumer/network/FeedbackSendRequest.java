package co.braviria.sdk.consumer.network;

import android.text.TextUtils;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Sends the consumer's rating and comment; a variant-specific attribute goes along when it is named.
 */
public class FeedbackSendRequest extends BaseRequest<Void> {

    public FeedbackSendRequest(Integer rating, String comment, String variantSpecificAttributeField, String variantSpecificAttributeValue) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/feedback");
        addBodyParam("rating", rating);
        addBodyParam("feedbackText", comment);
        if (!TextUtils.isEmpty(variantSpecificAttributeField)) {
            addBodyParam(variantSpecificAttributeField, variantSpecificAttributeValue);
        }
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
