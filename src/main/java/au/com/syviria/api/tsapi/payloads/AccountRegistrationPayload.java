/*
 * Holds the request body for account registration, which toJsonString serializes with the field
 * names as JSON keys, such as EmailAddress and DobSinceEpoch. Callers either pass the main fields
 * to the constructor or use the no-arg constructor plus setters, as
 * IAccountRegistrationPayloadPopulator implementations do. The two opt-in flags have no
 * constructor parameter, so they stay false unless their setters are called.
 */
package au.com.syviria.api.tsapi.payloads;

public class AccountRegistrationPayload extends BaseGsonPayload {

    private String EmailAddress;
    private String Password;
    private String FirstName;
    private String Surname;
    private String PhoneNumber;
    private long DobSinceEpoch;
    private boolean OptInForPromotions;
    private boolean OptInForSms;

    public AccountRegistrationPayload() {
    }

    public AccountRegistrationPayload(String emailAddress, String password, String firstName, String surname, String phoneNumber, long dobSinceEpoch) {
        EmailAddress = emailAddress;
        Password = password;
        FirstName = firstName;
        Surname = surname;
        // An empty phone number becomes null, and default Gson then leaves the PhoneNumber key
        // out. A null argument throws NullPointerException here.
        PhoneNumber = phoneNumber.length() > 0 ? phoneNumber : null;
        DobSinceEpoch = dobSinceEpoch;
    }

    public void setDobSinceEpoch(long dobSinceEpoch) {
        DobSinceEpoch = dobSinceEpoch;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setOptInForPromotions(boolean optInForPromotions) {
        OptInForPromotions = optInForPromotions;
    }

    public void setOptInForSms(boolean optInForSms) {
        OptInForSms = optInForSms;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Same rule as the constructor: "" is stored as null and any other text is kept unchanged.
        PhoneNumber = phoneNumber.length() > 0 ? phoneNumber : null;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }
}
