package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a social login: the network's token and, optionally, an existing consumer to link to
 * (linked only when both its username and password are given) or auto-creation of a consumer.
 */
public class SocialLoginInfo {

    @SerializedName("social_source")
    private SocialSource mSocialSource;

    @SerializedName("credential")
    private String mThirdPartyToken;

    @SerializedName("linkToExistingConsumer")
    private Boolean mLinkToExistingConsumer;

    @SerializedName("existingConsumerUsername")
    private String mExistingConsumerUsername;

    @SerializedName("existingConsumerPassword")
    private String mExistingConsumerPassword;

    @SerializedName("autoCreateConsumer")
    private Boolean mAutoCreateConsumer;

    private SocialLoginInfo() {
    }

    public static class Builder {

        private final SocialLoginInfo mInfo;

        public Builder() {
            mInfo = new SocialLoginInfo();
        }

        public SocialLoginInfo create() {
            return mInfo;
        }

        public Builder setThirdPartyToken(String thirdPartyToken) {
            mInfo.mThirdPartyToken = thirdPartyToken;
            return this;
        }

        public Builder setSocialSource(SocialSource socialSource) {
            mInfo.mSocialSource = socialSource;
            return this;
        }

        public Builder setExistingConsumer(String username, String password) {
            mInfo.mExistingConsumerUsername = username;
            mInfo.mExistingConsumerPassword = password;
            mInfo.mLinkToExistingConsumer = username != null && !username.isEmpty()
                    && password != null && !password.isEmpty();
            return this;
        }

        public Builder setAutoCreateConsumer(boolean autoCreateConsumer) {
            mInfo.mAutoCreateConsumer = autoCreateConsumer;
            return this;
        }
    }
}
