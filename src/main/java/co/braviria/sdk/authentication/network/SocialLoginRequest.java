/*
 * Sends a social login as a POST to the consumer API path "/socialLogins", with the
 * SocialLoginInfo serialized to JSON as the body, and turns the returned AccessToken into a
 * LoginResponse for the result callback.
 */
package co.braviria.sdk.authentication.network;

import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class SocialLoginRequest extends GsonRequest {

    public SocialLoginRequest(SocialLoginInfo model) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/socialLogins", AccessToken.class);
        setBody(gson.toJson(model));
    }

    @Override
    protected final void deliverSuccess(Object response) {
        // The response arrives as the AccessToken class passed to the constructor, and only its
        // token string is copied into the LoginResponse.
        AccessToken accessToken = (AccessToken) response;
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setAccessToken(accessToken.getAccessToken());
        resultCallback.onSuccess(loginResponse);
    }

    /**
     * Returning false marks this request as one that needs no authorization.
     */
    @Override
    public final boolean requiresAuthorization() {
        return false;
    }
}
