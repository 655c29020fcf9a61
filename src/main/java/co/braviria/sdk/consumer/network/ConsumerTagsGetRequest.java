package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads the consumer's tag values; the callback gets the list of codes.
 */
public class ConsumerTagsGetRequest extends GsonRequest<ConsumerTagsGetRequest.TagsResponse> {

    public ConsumerTagsGetRequest() {
        super(Request.Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues", TagsResponse.class);
    }

    @Override
    protected final void deliverSuccess(TagsResponse response) {
        resultCallback.onSuccess(response == null ? null : response.mTags);
    }

    static class TagsResponse {
        @SerializedName("tagValueReferenceCodes")
        private List<String> mTags;
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
