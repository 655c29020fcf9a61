/*
 * Holds the login response: the account id, TouchBaseUrl, date of birth, email, device secret
 * token, first name and the nested DigitalCard, each read from a JSON key spelled like its field.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class Login {

    @Expose
    private String AccountId;
    @Expose
    private String TouchBaseUrl;
    @Expose
    private long DobSinceEpoch;
    @Expose
    private String Email;
    @Expose
    private String DeviceSecretToken;
    @Expose
    private String FirstName;
    @Expose
    private DigitalCard DigitalCard;

    /**
     *
     * @return
     *     The accountId
     */
    public String getAccountId() {
        return AccountId;
    }

    /**
     *
     * @return
     *     The touchBaseUrl
     */
    public String getTouchBaseUrl() {
        return TouchBaseUrl;
    }

    /**
     *
     * @return
     *     The DOB since epoch
     */
    public long getDobSinceEpoch() {
        // Scales the raw value by 1000, so 631152000 becomes 631152000000. If the raw value counts
        // seconds, the result suits millisecond-based APIs such as java.util.Date. getDob returns
        // the value unscaled.
        return (DobSinceEpoch * 1000);
    }


    public long getDob() {
        return DobSinceEpoch;
    }

    /**
     *
     * @return
     *     The email
     */
    public String getEmail() {
        return Email;
    }

    /**
     *
     * @return
     *     The deviceSecretToken
     */
    public String getDeviceSecretToken() {
        return DeviceSecretToken;
    }

    /**
     *
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return FirstName;
    }

    /**
     *
     * @return
     *     The digitalCard
     */
    public DigitalCard getDigitalCard() {
        return DigitalCard;
    }
}
