/*
 * Holds the email address for a password reset request.
 */
package au.com.syviria.api.tsapi.payloads;

public class ResetPasswordPayload extends BaseGsonPayload {

    private String EmailAddress;

    public ResetPasswordPayload(String emailAddress) {
        EmailAddress = emailAddress;
    }
}
