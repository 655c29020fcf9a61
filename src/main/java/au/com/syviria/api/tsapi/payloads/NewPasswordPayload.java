/*
 * Holds the body for setting a new password from a reset token, plus the device fields sent on
 * login.
 */
package au.com.syviria.api.tsapi.payloads;

import au.com.syviria.domain.models.DeviceInfo;

public class NewPasswordPayload extends BaseGsonPayload {

    private String Password;
    private String Token;
    private String DeviceName;
    private String DeviceOsNameVersion;

    /**
     * The device fields are copied from DeviceInfo.DeviceType and DeviceInfo.OS, so deviceInfo
     * must be non-null.
     */
    public NewPasswordPayload (String token, String password, DeviceInfo deviceInfo) {
        this.Password = password;
        this.Token = token;
        this.DeviceName = deviceInfo.DeviceType;
        this.DeviceOsNameVersion = deviceInfo.OS;
    }
}
