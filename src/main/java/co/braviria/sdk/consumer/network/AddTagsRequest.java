/*
 * Posts a list of tag reference codes to the current consumer's tag values, with an access token
 * and no response body.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import java.util.List;

import org.json.JSONArray;

public class AddTagsRequest extends BaseRequest<Void> {
    @SuppressWarnings("unchecked")
    public AddTagsRequest(List<String> tags) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues");
        // Wrapping the list makes the tags go out as a JSON array rather than a single string.
        JSONArray array = new JSONArray(tags);
        addBodyParam("tagValueReferenceCodes", array);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
