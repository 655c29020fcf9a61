/*
 * Holds the body for submitting an account verification code together with the device name and OS
 * version. Gson serializes it with the field names as keys.
 */
package au.com.syviria.api.tsapi.payloads;

public class AccountVerificationPayload extends BaseGsonPayload {

    private String VerificationCode;
    private String DeviceName;
    private String DeviceOsNameVersion;

    public AccountVerificationPayload(String verificationCode, String deviceName, String deviceOsNameVersion) {
        VerificationCode = verificationCode;
        DeviceName = deviceName;
        DeviceOsNameVersion = deviceOsNameVersion;
    }
}
