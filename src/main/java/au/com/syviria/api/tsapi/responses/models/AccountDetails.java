package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

/**
 * Account details of the TS API: email, personal details (name, date of birth in milliseconds
 * since the epoch) and contact details. Field names double as JSON keys.
 */
public class AccountDetails {

    @Expose
    private String Email;
    @Expose
    private PersonalDetails PersonalDetails;
    @Expose
    private ContactDetails ContactDetails;

    public String getEmail() {
        return Email;
    }

    public PersonalDetails getPersonalDetails() {
        return PersonalDetails;
    }

    public ContactDetails getContactDetails() {
        return ContactDetails;
    }

    public static class PersonalDetails {
        @Expose
        private Name Name;
        @Expose
        private Long Dob;

        public Name getName() {
            return Name;
        }

        public Long getDob() {
            return Dob;
        }
    }

    public static class Name {
        @Expose
        private String Firstname;
        @Expose
        private String Surname;

        public String getFirstname() {
            return Firstname;
        }

        public String getSurname() {
            return Surname;
        }
    }

    public static class ContactDetails {
        @Expose
        private String Mobile;

        public String getMobile() {
            return Mobile;
        }
    }
}
