/*
 * Logs in with the device's encrypted credentials, either as an ordinary username login or as a
 * device registration. It may be sent before initialisation.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginType;
import co.braviria.sdk.util.Utils;

public class DeviceLoginRequest extends LoginRequest {

    public DeviceLoginRequest(boolean usernameLogin) {
        super(createLoginInfo(usernameLogin));
    }

    private static LoginInfo createLoginInfo(boolean usernameLogin) {
        String username = Utils.getEncryptedDeviceUsername();
        String password = Utils.getEncryptedDevicePassword();

        LoginInfo loginInfo;
        // The flag chooses both the endpoint and the body shape. USERNAME posts to the logins
        // path, and DEVICE posts to device registration and leaves both response flags null.
        if (usernameLogin) {
            loginInfo = LoginType.USERNAME.makeInfo(username, password, null, null);
        } else {
            loginInfo = LoginType.DEVICE.makeInfo(username, password, null, null);
        }
        return loginInfo;
    }

    @Override
    public boolean canBeSentBeforeInit() {
        return true;
    }
}
