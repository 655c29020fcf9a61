/*
 * Persisted record of the signed-in account: identity, auth tokens, profile fields and digital
 * card details. It can be filled from a login response, from explicit values or by copying another
 * record. update and updateWithDetails merge in later changes, and save stamps the time of each
 * write so that getLastUpdated can report it. toAuthHeaderInfo pairs the device secret with the
 * login token for authenticated calls.
 */
package au.com.syviria.domain.models;

import au.com.syviria.auth.AuthHeaderInfo;
import au.com.syviria.responses.LoginResponse2;
import au.com.syviria.api.tsapi.responses.models.AccountDetails;
import au.com.syviria.api.tsapi.responses.models.DigitalCard;
import au.com.syviria.api.tsapi.responses.models.Login;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class LoggedInUser extends SugarRecord implements Serializable {

    public String AccountId;
    public String DeviceSecretToken;
    public String Email;
    public String FirstName;
    public String TouchBaseUrl;
    public String LoginHeaderToken;
    public String PhoneNumber;
    public String SurName;
    public Long DoB;
    public Double CardBalance;
    public int CardNumber;
    public String CardName;
    public long CardExpiryEpoch;
    public String CardSecret;
    private long LastUpdatedEpoch;

    public LoggedInUser() {
    }

    /**
     * Takes the profile fields and device secret from the response model and the access token from
     * its X-AccessToken header. Card fields are filled only when the model has a digital card;
     * otherwise they keep their defaults, such as 0 and null.
     */
    public LoggedInUser(LoginResponse2 loginResponse) {
        Login registeredUser = loginResponse.getModel();
        FirstName = registeredUser.getFirstName();
        Email = registeredUser.getEmail();
        DeviceSecretToken = registeredUser.getDeviceSecretToken();
        AccountId = registeredUser.getAccountId();
        TouchBaseUrl = registeredUser.getTouchBaseUrl();
        LoginHeaderToken = loginResponse.getHeaders().get("X-AccessToken");

        if (registeredUser.getDigitalCard() != null) {
            DigitalCard registeredUserCard = registeredUser.getDigitalCard();
            CardBalance = registeredUserCard.getBalance();
            CardNumber = registeredUserCard.getCardNumber();
            CardSecret = registeredUserCard.getCardSecret();
            CardExpiryEpoch = registeredUserCard.getExpiry();

            Calendar.getInstance().add(Calendar.YEAR, 1);
        }
    }

    public LoggedInUser(String accountId, String deviceSecretToken, String email, String firstName, String loginHeaderToken) {
        AccountId = accountId;
        DeviceSecretToken = deviceSecretToken;
        Email = email;
        FirstName = firstName;
        LoginHeaderToken = loginHeaderToken;
    }

    /**
     * Copies the database id too, so saving the copy writes to the same row as otherUser. CardName
     * and LastUpdatedEpoch are not copied.
     */
    public LoggedInUser(LoggedInUser otherUser) {
        setId(otherUser.getId());
        FirstName = otherUser.FirstName;
        Email = otherUser.Email;
        DeviceSecretToken = otherUser.DeviceSecretToken;
        AccountId = otherUser.AccountId;
        TouchBaseUrl = otherUser.TouchBaseUrl;
        LoginHeaderToken = otherUser.LoginHeaderToken;
        PhoneNumber = otherUser.PhoneNumber;
        SurName = otherUser.SurName;
        DoB = otherUser.DoB;
        CardBalance = otherUser.CardBalance;
        CardNumber = otherUser.CardNumber;
        CardSecret = otherUser.CardSecret;
        CardExpiryEpoch = otherUser.CardExpiryEpoch;
    }

    /**
     * LastUpdatedEpoch is held in seconds, so it is scaled back to milliseconds here. Before the
     * first save it is 0, which gives the start of the epoch.
     */
    public Date getLastUpdated() {
        return new Date(LastUpdatedEpoch * 1000);
    }

    @Override
    public long save() {
        // Stamps the write time in whole seconds before persisting, dropping the sub-second part;
        // for example, 12345 ms becomes 12.
        LastUpdatedEpoch = new Date().getTime() / 1000;
        return super.save();
    }

    public AuthHeaderInfo toAuthHeaderInfo() {
        return new AuthHeaderInfo(DeviceSecretToken, LoginHeaderToken);
    }

    /**
     * Takes the id, the identity fields and the tokens from changedInfo, but leaves the phone
     * number and all card fields as they were.
     */
    public void update(LoggedInUser changedInfo) {
        setId(changedInfo.getId());
        FirstName = changedInfo.FirstName;
        SurName = changedInfo.SurName;
        DoB = changedInfo.DoB;
        Email = changedInfo.Email;
        DeviceSecretToken = changedInfo.DeviceSecretToken;
        AccountId = changedInfo.AccountId;
        TouchBaseUrl = changedInfo.TouchBaseUrl;
        LoginHeaderToken = changedInfo.LoginHeaderToken;
    }

    /**
     * Reads nested personal and contact details, so the response must carry those parts. The id,
     * tokens and card fields are left untouched.
     */
    public void updateWithDetails(AccountDetails accountUpdateResponse) {
        FirstName = accountUpdateResponse.getPersonalDetails().getName().getFirstname();
        SurName = accountUpdateResponse.getPersonalDetails().getName().getSurname();
        DoB = accountUpdateResponse.getPersonalDetails().getDob();
        Email = accountUpdateResponse.getEmail();
        PhoneNumber = accountUpdateResponse.getContactDetails().getMobile();
    }
}
