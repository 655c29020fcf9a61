package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

import java.util.List;
import org.json.JSONArray;

/**
 * Adds and removes tag values of the consumer in one call.
 */
public class ConsumerTagsUpdateRequest extends BaseRequest<Void> {

    public ConsumerTagsUpdateRequest(List<String> addTags, List<String> removeTags) {
        super(Request.Method.PUT, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues");
        addBodyParam("tagValueAddReferenceCodes", new JSONArray(addTags));
        addBodyParam("tagValueRemoveReferenceCodes", new JSONArray(removeTags));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
