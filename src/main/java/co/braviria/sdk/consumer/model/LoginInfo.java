/*
 * Carries a login call's credentials and options as the Gson-serialised body, with grant_type
 * fixed at "password" and the two Boolean options null until set. Public callers fill it through
 * the nested Builder, whose create returns the very instance it has been filling. A
 * package-private constructor taking a LoginType and package-private setters, covering the
 * social-login fields the Builder lacks, are open only to code in the same package. Only the
 * getters are public, so outside code changes an instance only through a Builder it still holds.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    /**
     * Boxed and null by default, so an option never set differs from false; the getters return the
     * Boolean as is, which may be null.
     */
    @SerializedName("returnCrossReferences")
    private Boolean mReturnCrossReferences = null;

    @SerializedName("returnConsumerInfo")
    private Boolean mReturnConsumerInfo = null;

    /**
     * No setter or Builder method changes this, so every instance is serialised with grant_type
     * "password".
     */
    @SerializedName("grant_type")
    private String mGrantType = "password";

    /**
     * transient, so Gson excludes it from the body; the Builder still stores it and
     * getVerificationToken returns it.
     */
    @Deprecated
    private transient String mVerificationToken = null;

    /**
     * transient: the type only picks the login endpoint and is not sent in the body.
     */
    private transient LoginType mType;

    /**
     * Used only by Builder, so Builder-made instances keep mType null and getType returns null for
     * them.
     */
    private LoginInfo() {
    }

    LoginInfo(LoginType type) {
        mType = type;
    }

    public LoginType getType() {
        return mType;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    @Deprecated
    public String getVerificationToken() {
        return mVerificationToken;
    }

    public Boolean isReturnConsumerInfo() {
        return mReturnConsumerInfo;
    }

    public Boolean isReturnCrossReferences() {
        return mReturnCrossReferences;
    }

    /**
     * Social login fields, set through LoginType.makeInfo; Gson leaves the null ones out.
     */
    @SerializedName("social_source")
    private SocialSource mSocialSource;

    @SerializedName("linkToExistingConsumer")
    private Boolean mLinkToExistingConsumer;

    @SerializedName("existingConsumerUsername")
    private String mExistingConsumerUsername;

    @SerializedName("existingConsumerPassword")
    private String mExistingConsumerPassword;

    @SerializedName("autoCreateConsumer")
    private Boolean mAutoCreateConsumer;

    void setUsername(String username) {
        mUsername = username;
    }

    void setPassword(String password) {
        mPassword = password;
    }

    void setSocialSource(SocialSource socialSource) {
        mSocialSource = socialSource;
    }

    void setReturnCrossReferences(Boolean returnCrossReferences) {
        mReturnCrossReferences = returnCrossReferences;
    }

    void setReturnConsumerInfo(Boolean returnConsumerInfo) {
        mReturnConsumerInfo = returnConsumerInfo;
    }

    /**
     * Takes a primitive boolean, so after this call the boxed field is not null.
     */
    void setLinkToExistingConsumer(boolean linkToExistingConsumer) {
        mLinkToExistingConsumer = linkToExistingConsumer;
    }

    void setExistingConsumerUsername(String existingConsumerUsername) {
        mExistingConsumerUsername = existingConsumerUsername;
    }

    void setExistingConsumerPassword(String existingConsumerPassword) {
        mExistingConsumerPassword = existingConsumerPassword;
    }

    void setAutoCreateConsumer(Boolean autoCreateConsumer) {
        mAutoCreateConsumer = autoCreateConsumer;
    }

    public static class Builder {

        private final LoginInfo mLoginInfo;

        public Builder() {
            mLoginInfo = new LoginInfo();
        }

        /**
         * Returns the same object, not a copy, so calling setters on the Builder afterwards also
         * changes the LoginInfo already returned.
         */
        public LoginInfo create() {
            return mLoginInfo;
        }

        public Builder setPassword(String password) {
            mLoginInfo.mPassword = password;
            return this;
        }

        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mLoginInfo.mReturnConsumerInfo = returnConsumerInfo;
            return this;
        }

        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mLoginInfo.mReturnCrossReferences = returnCrossReferences;
            return this;
        }

        public Builder setUsername(String username) {
            mLoginInfo.mUsername = username;
            return this;
        }

        @Deprecated
        public Builder setVerificationToken(String verificationToken) {
            mLoginInfo.mVerificationToken = verificationToken;
            return this;
        }
    }
}
