/*
 * Holds the account id that Gson reads from the JSON key AccountId of an account registration
 * response.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class AccountRegistration {

    @Expose
    private String AccountId;

    /**
     *
     * @return
     *     The accountId
     */
    public String getAccountId() {
        return AccountId;
    }

}
