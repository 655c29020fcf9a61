/*
 * Registers a consumer by posting serialized SignUpParams to the endpoint of its SignUpType. On
 * success it makes the returned token current and creates a GCM cross reference.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.SignUpParams;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.gcm.GCMUtils;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class SignUpRequest extends GsonRequest<SignUpResponse> {

    public SignUpRequest(SignUpParams signUpParams) {
        super(Method.POST, BaseRequest.API.CONSUMER, signUpParams.getType().getEndPoint(), SignUpResponse.class, true);
        setBody(mGson.toJson(signUpParams));
    }

    @Override
    protected void deliverResponse(SignUpResponse response) {
        AccessTokenUtils.updateCurrentToken(response.getAccessToken());
        GCMUtils.createGcmCrossReference(false, null);
        super.deliverResponse(null);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
