package co.braviria.sdk.consumer.model;

import co.braviria.sdk.crossreference.model.ExternalSystem;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Body of a sign-up. The type picks the endpoint; an external system and its customer id, when
 * both set, are linked to the new account afterwards.
 */
public class SignUpInfo {

    private transient SignUpType mType;

    @SerializedName("emailAddress")
    private String mEmailAddress;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("fullName")
    private String mFullName;

    @SerializedName("gender")
    private Gender mGender;

    @SerializedName("dateOfBirth")
    private Date mDateOfBirth;

    @SerializedName("homeCityId")
    private Integer mHomeCityId;

    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("verificationToken")
    private String mVerificationToken;

    private transient ExternalSystem mExternalSystem;

    private transient String mExternalSystemUserId;

    private SignUpInfo(SignUpType type) {
        mType = type;
    }

    public SignUpType getType() {
        return mType;
    }

    public ExternalSystem getExternalSystem() {
        return mExternalSystem;
    }

    public String getExternalSystemUserId() {
        return mExternalSystemUserId;
    }

    public static class Builder {

        private final SignUpInfo mSignUpInfo;

        public Builder(SignUpType type) {
            mSignUpInfo = new SignUpInfo(type);
        }

        public SignUpInfo create() {
            return mSignUpInfo;
        }

        public Builder setEmailAddress(String emailAddress) {
            mSignUpInfo.mEmailAddress = emailAddress;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            mSignUpInfo.mPhoneNumber = phoneNumber;
            return this;
        }

        public Builder setUsername(String username) {
            mSignUpInfo.mUsername = username;
            return this;
        }

        public Builder setPassword(String password) {
            mSignUpInfo.mPassword = password;
            return this;
        }

        public Builder setFirstName(String firstName) {
            mSignUpInfo.mFirstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            mSignUpInfo.mLastName = lastName;
            return this;
        }

        public Builder setFullName(String fullName) {
            mSignUpInfo.mFullName = fullName;
            return this;
        }

        public Builder setGender(Gender gender) {
            mSignUpInfo.mGender = gender;
            return this;
        }

        public Builder setDateOfBirth(Date dateOfBirth) {
            mSignUpInfo.mDateOfBirth = dateOfBirth;
            return this;
        }

        public Builder setHomeCityId(Integer homeCityId) {
            mSignUpInfo.mHomeCityId = homeCityId;
            return this;
        }

        public Builder setExtendedData(String extendedData) {
            mSignUpInfo.mExtendedData = extendedData;
            return this;
        }

        public Builder setVerificationToken(String verificationToken) {
            mSignUpInfo.mVerificationToken = verificationToken;
            return this;
        }

        public Builder setExternalSystem(ExternalSystem externalSystem, String externalSystemUserId) {
            mSignUpInfo.mExternalSystem = externalSystem;
            mSignUpInfo.mExternalSystemUserId = externalSystemUserId;
            return this;
        }
    }
}
