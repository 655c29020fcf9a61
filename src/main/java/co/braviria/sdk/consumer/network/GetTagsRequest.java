/*
 * Fetches the signed-in consumer's tag reference codes and hands the callback the list itself, not
 * the wrapper object.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetTagsRequest extends GsonRequest<GetTagsRequest$GetTagsResponse> {
    public GetTagsRequest() {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/tagvalues", GetTagsRequest$GetTagsResponse.class);
    }

    @Override
    protected void deliverResponseToCallback(GetTagsRequest$GetTagsResponse response) {
        mResultCallback.onSuccess(response.getTags());
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
