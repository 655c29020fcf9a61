/*
 * Holds the SMS code the user entered, sent for checking.
 */
package au.com.syviria.api.tsapi.payloads;

public class SmsCodeVerificationPayload extends BaseGsonPayload {

    private String VerificationCode;

    public SmsCodeVerificationPayload(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
