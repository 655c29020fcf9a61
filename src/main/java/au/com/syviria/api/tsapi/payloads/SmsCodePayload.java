/*
 * Holds the mobile number to which an SMS code is sent.
 */
package au.com.syviria.api.tsapi.payloads;

public class SmsCodePayload extends BaseGsonPayload {

    private String Mobile;

    public SmsCodePayload(String mobile) {
        Mobile = mobile;
    }
}
