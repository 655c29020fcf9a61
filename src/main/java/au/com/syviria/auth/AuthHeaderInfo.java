package au.com.syviria.auth;

/**
 * The two secrets a logged-in user's TS API requests carry in their headers: the device secret
 * token and the access token from the X-AccessToken login header.
 */
public class AuthHeaderInfo {

    public final String deviceSecretToken;
    public final String accessToken;

    public AuthHeaderInfo(String deviceSecretToken, String accessToken) {
        this.deviceSecretToken = deviceSecretToken;
        this.accessToken = accessToken;
    }
}
