package co.braviria.sdk.authentication.network;

import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Username/password login; the response carries the consumer token and, if asked for, the consumer and cross references.
 */
public class LoginRequest extends GsonRequest<LoginResponse> {

    public LoginRequest(LoginInfo loginInfo) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/logins", LoginResponse.class, true);
        setBody(gson.toJson(loginInfo));
    }

    @Override
    public final boolean requiresAuthorization() {
        return false;
    }
}
