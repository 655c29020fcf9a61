package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

import java.util.List;
import org.json.JSONArray;

/**
 * Removes tag values from the consumer (an update that only removes).
 */
public class ConsumerTagsRemoveRequest extends BaseRequest<Void> {

    public ConsumerTagsRemoveRequest(List<String> tags) {
        super(Request.Method.PUT, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues");
        addBodyParam("tagValueRemoveReferenceCodes", new JSONArray(tags));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
