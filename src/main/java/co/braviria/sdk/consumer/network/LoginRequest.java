/*
 * Posts serialized LoginInfo to the endpoint of its LoginType and parses a LoginResponse. No
 * access token is needed, since this is how one is obtained.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class LoginRequest extends GsonRequest<LoginResponse> {

    public LoginRequest(LoginInfo loginInfo) {
        super(Method.POST, BaseRequest.API.CONSUMER, loginInfo.getType().getEndPoint(), LoginResponse.class, true);
        // The whole LoginInfo is serialized with the request's Gson, so every field that is set
        // goes out as JSON.
        setBody(mGson.toJson(loginInfo));
    }

    @Override
    public boolean needsAccessToken() {
        return false;
    }
}
