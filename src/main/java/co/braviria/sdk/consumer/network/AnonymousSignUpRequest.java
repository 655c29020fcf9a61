/*
 * Signs up the device itself, using the encrypted device username and password as credentials. It
 * may be sent before SDK initialisation, and it stores the returned token as the device token.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.SignUpParams;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.util.Utils;

@Deprecated
public class AnonymousSignUpRequest extends SignUpRequest {

    public AnonymousSignUpRequest() {
        super(createSignUpParams());
    }

    /**
     * Uses the DEVICE sign-up type, so the endpoint comes from SignUpType.DEVICE.
     */
    private static SignUpParams createSignUpParams() {
        SignUpParams params = new SignUpParams(SignUpType.DEVICE);
        params.setUsername(Utils.getEncryptedDeviceUsername());
        params.setPassword(Utils.getEncryptedDevicePassword());
        return params;
    }

    @Override
    public boolean canBeSentBeforeInit() {
        return true;
    }

    @Override
    protected void deliverResponse(SignUpResponse response) {
        // Runs before the superclass, so the token is saved as the device token first.
        // SignUpRequest then sets it as the current token and delivers null.
        AccessTokenUtils.updateDeviceToken(response.getAccessToken());
        super.deliverResponse(response);
    }

}
