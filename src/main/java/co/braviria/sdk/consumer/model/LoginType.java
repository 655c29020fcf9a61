/*
 * Decides how a login is built and where it is posted. Each constant holds an endpoint path and
 * fills a LoginInfo from the same eight arguments, keeping only the ones its login style uses.
 * LoginRequest reads the type back from the LoginInfo to pick its URL. The four-argument makeInfo
 * is the shortcut that DeviceLoginRequest calls.
 */
package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

public enum LoginType {

    /**
     * Username and password login. The existing-consumer credentials and the auto-create flag are
     * ignored, and the social source is cleared explicitly.
     */
    USERNAME("/logins") {
        @Override
        public final LoginInfo makeInfo(String username, String password, String existingConsumerUsername, String existingConsumerPassword, SocialSource source, Boolean returnCrossReferences, Boolean returnConsumerInfo, Boolean autoCreateConsumer) {
            LoginInfo loginInfo = new LoginInfo(this);
            loginInfo.setUsername(username);
            loginInfo.setPassword(password);
            loginInfo.setSocialSource(null);
            loginInfo.setReturnCrossReferences(returnCrossReferences);
            loginInfo.setReturnConsumerInfo(returnConsumerInfo);
            return loginInfo;
        }
    },
    /**
     * Social login. The password argument is dropped in favour of a fixed value. The social source
     * and the existing-consumer linking fields are carried instead, and the cross-reference and
     * consumer-info flags are ignored.
     */
    SOCIAL("/socialLogins") {
        @Override
        public final LoginInfo makeInfo(String username, String password, String existingConsumerUsername, String existingConsumerPassword, SocialSource source, Boolean returnCrossReferences, Boolean returnConsumerInfo, Boolean autoCreateConsumer) {
            LoginInfo loginInfo = new LoginInfo(this);
            loginInfo.setUsername(username);
            loginInfo.setPassword("");
            loginInfo.setSocialSource(source);
            // Linking is requested only when both existing credentials are non-empty.
            // TextUtils.isEmpty treats null as empty, so username "a" with a null password gives
            // false.
            loginInfo.setLinkToExistingConsumer(!TextUtils.isEmpty(existingConsumerUsername) && !TextUtils.isEmpty(existingConsumerPassword));
            loginInfo.setExistingConsumerUsername(existingConsumerUsername);
            loginInfo.setExistingConsumerPassword(existingConsumerPassword);
            loginInfo.setAutoCreateConsumer(autoCreateConsumer);
            return loginInfo;
        }
    },
    /**
     * Keeps only the username and password, leaving every other LoginInfo field as its constructor
     * set it.
     */
    DEVICE("/DeviceRegistration") {
        @Override
        public final LoginInfo makeInfo(String username, String password, String existingConsumerUsername, String existingConsumerPassword, SocialSource source, Boolean returnCrossReferences, Boolean returnConsumerInfo, Boolean autoCreateConsumer) {
            LoginInfo loginInfo = new LoginInfo(this);
            loginInfo.setUsername(username);
            loginInfo.setPassword(password);
            return loginInfo;
        }
    };

    private final String mEndPoint;

    LoginType(String endPoint) {
        mEndPoint = endPoint;
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    /**
     * Passes null for the existing-consumer credentials, the social source and the auto-create
     * flag. A SOCIAL info built this way therefore has no source and no linking.
     */
    public LoginInfo makeInfo(final String username, final String password, final Boolean returnCrossReferences, final Boolean returnConsumerInfo) {
        return makeInfo(username, password, null, null, null, returnCrossReferences, returnConsumerInfo, null);
    }

    public abstract LoginInfo makeInfo(String username, String password, String existingConsumerUsername, String existingConsumerPassword, SocialSource source, Boolean returnCrossReferences, Boolean returnConsumerInfo, Boolean autoCreateConsumer);
}
