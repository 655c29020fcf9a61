package co.braviria.sdk.network.request;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * GsonListRequest parses a JSON array into a DTO array and hands the callback a List of its items.
 *
 * @param <T> The DTO array type that will be received from the server as a response.
 */
public abstract class GsonListRequest<T> extends GsonRequest<T> {

    protected GsonListRequest(int method, BaseRequest.API api, String endpoint, Class<T> type) {
        super(method, api, endpoint, type);
    }

    @Override
    protected void deliverResponseToCallback(T response) {
        mResultCallback.onSuccess(new ArrayList<>(Arrays.asList((Object[]) response)));
    }
}
