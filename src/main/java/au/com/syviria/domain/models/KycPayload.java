/*
 * Gson request payload carrying identity details for a KYC check: first name and surname, birth
 * date, licence number, state and licence expiry. Each date is split into separate day, month and
 * year integers, and every field is sent under an explicit JSON name.
 */
package au.com.syviria.domain.models;

import au.com.syviria.api.tsapi.payloads.BaseGsonPayload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KycPayload extends BaseGsonPayload {

    @SerializedName("Firstname")
    @Expose
    private String firstname;

    @SerializedName("Surname")
    @Expose
    private String surname;

    @SerializedName("DayofBirth")
    @Expose
    private int dayOfBirth;

    @SerializedName("MonthOfBirth")
    @Expose
    private int monthOfBirth;

    @SerializedName("YearOfBirth")
    @Expose
    private int yearOfBirth;

    @SerializedName("LicenseNumber")
    @Expose
    private String licenseNumber;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("DayOfExpiry")
    @Expose
    private int dayOfExpiry;

    @SerializedName("MonthOfExpiry")
    @Expose
    private int monthOfExpiry;

    @SerializedName("YearOfExpiry")
    @Expose
    private int yearOfExpiry;

    /**
     * Arguments run first name, surname, birth day, month and year, licence number, state, then
     * expiry day, month and year. Several adjacent ints share a type, so passing them in the wrong
     * order still compiles.
     */
    public KycPayload(String firstname, String surname, int dayOfBirth, int monthOfBirth, int yearOfBirth, String licenseNumber, String state, int dayOfExpiry, int monthOfExpiry, int yearOfExpiry) {
        this.firstname = firstname;
        this.surname = surname;
        this.dayOfBirth = dayOfBirth;
        this.monthOfBirth = monthOfBirth;
        this.yearOfBirth = yearOfBirth;
        this.licenseNumber = licenseNumber;
        this.state = state;
        this.dayOfExpiry = dayOfExpiry;
        this.monthOfExpiry = monthOfExpiry;
        this.yearOfExpiry = yearOfExpiry;
    }
}
