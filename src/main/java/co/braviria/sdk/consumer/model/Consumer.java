/*
 * Models a consumer's profile: eleven fields mapped to JSON by their serialised names, with
 * getters and setters and Parcelable support. writeToParcel writes each field through a
 * ParcelableUtils.write overload. The Parcel constructor reads them back with the matching typed
 * reader in the same order. Adding, removing or reordering a field means changing both lists
 * together; otherwise every later field is read from the wrong position.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Consumer implements Parcelable {

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("emailAddress")
    private String mEmailAddress;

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

    /**
     * The JSON key is "homeCity", while the field and its accessors carry an id, held as an
     * Integer so it can be null.
     */
    @SerializedName("homeCity")
    private Integer mHomeCityId;

    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("mobileNumber")
    private String mMobileNumber;

    @SerializedName("postcode")
    private String mPostcode;

    /**
     * Public no-argument constructor for building a profile to send, e.g. to
     * ConsumerManager.updateConsumer.
     */
    public Consumer() {}

    /**
     * Called by CREATOR. Reads userName, email, first, last and full name, gender, date of birth,
     * home city id, extended data, mobile number and postcode, matching writeToParcel line by
     * line.
     */
    protected Consumer(Parcel in) {
        mUserName = ParcelableUtils.readString(in);
        mEmailAddress = ParcelableUtils.readString(in);
        mFirstName = ParcelableUtils.readString(in);
        mLastName = ParcelableUtils.readString(in);
        mFullName = ParcelableUtils.readString(in);
        mGender = ParcelableUtils.readEnum(in, Gender.class);
        mDateOfBirth = ParcelableUtils.readDate(in);
        mHomeCityId = ParcelableUtils.readInteger(in);
        mExtendedData = ParcelableUtils.readString(in);
        mMobileNumber = ParcelableUtils.readString(in);
        mPostcode = ParcelableUtils.readString(in);
    }

    public static final Creator<Consumer> CREATOR = new Creator<Consumer>() {
        @Override
        public Consumer createFromParcel(Parcel in) {
            return new Consumer(in);
        }

        @Override
        public Consumer[] newArray(int size) {
            return new Consumer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads against; flags is not passed
     * to any of these writers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mUserName);
        ParcelableUtils.write(dest, mEmailAddress);
        ParcelableUtils.write(dest, mFirstName);
        ParcelableUtils.write(dest, mLastName);
        ParcelableUtils.write(dest, mFullName);
        ParcelableUtils.write(dest, mGender);
        ParcelableUtils.write(dest, mDateOfBirth);
        ParcelableUtils.write(dest, mHomeCityId);
        ParcelableUtils.write(dest, mExtendedData);
        ParcelableUtils.write(dest, mMobileNumber);
        ParcelableUtils.write(dest, mPostcode);
    }

    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getFullName() {
        return mFullName;
    }

    public Gender getGender() {
        return mGender;
    }

    public Integer getHomeCityId() {
        return mHomeCityId;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    /**
     * Setting the address here is how ConsumerManager.updateConsumer carries an email change,
     * because its deprecated overload ignores its separate emailAddress argument.
     */
    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setGender(Gender gender) {
        mGender = gender;
    }

    public void setHomeCityId(Integer homeCityId) {
        mHomeCityId = homeCityId;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
