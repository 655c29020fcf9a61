package co.braviria.sdk.authentication.network;

import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Signs up a consumer (authorised by the device token) or, for the DEVICE type, the device itself;
 * the device sign-up is part of initialisation, so it is sent before init completes.
 */
public class SignUpRequest extends GsonRequest<AccessToken> {

    private final boolean mDeviceSignUp;

    public SignUpRequest(SignUpInfo signUpInfo) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, signUpInfo.getType().getEndPoint(), AccessToken.class, true);
        mDeviceSignUp = signUpInfo.getType() == SignUpType.DEVICE;
        setBody(gson.toJson(signUpInfo));
    }

    @Override
    public final boolean allowsRedirect() {
        return mDeviceSignUp;
    }

    @Override
    public final boolean requiresAuthorization() {
        return !mDeviceSignUp;
    }
}
