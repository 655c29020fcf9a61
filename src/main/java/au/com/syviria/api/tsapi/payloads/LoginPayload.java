/*
 * Holds the login body: email, password, and the device name and OS version string sent with them.
 */
package au.com.syviria.api.tsapi.payloads;

public class LoginPayload extends BaseGsonPayload {

    private String Email;
    private String Password;
    private String DeviceName;
    private String DeviceOsNameVersion;

    public LoginPayload(String email, String password, String deviceName, String deviceOsNameVersion) {
        Email = email;
        Password = password;
        DeviceName = deviceName;
        DeviceOsNameVersion = deviceOsNameVersion;
    }
}
