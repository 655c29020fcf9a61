/*
 * Adds and removes tag reference codes for the signed-in consumer in a single authenticated PUT.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import java.util.List;

import org.json.JSONArray;

public class UpdateTagsRequest extends BaseRequest<Void> {

    @SuppressWarnings("unchecked")
    public UpdateTagsRequest(List<String> tagsToAdd, List<String> tagsToRemove) {
        super(Method.PUT, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues");
        // Both lists are sent as JSON arrays under separate keys. A code in both lists is sent in
        // both arrays.
        addBodyParam("tagValueAddReferenceCodes", new JSONArray(tagsToAdd));
        addBodyParam("tagValueRemoveReferenceCodes", new JSONArray(tagsToRemove));
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
