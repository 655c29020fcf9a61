package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

import java.util.List;
import org.json.JSONArray;

/**
 * Adds tag values to the consumer.
 */
public class ConsumerTagsAddRequest extends BaseRequest<Void> {

    public ConsumerTagsAddRequest(List<String> tags) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues");
        addBodyParam("tagValueReferenceCodes", new JSONArray(tags));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
