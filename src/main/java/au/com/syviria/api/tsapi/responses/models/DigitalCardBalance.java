/*
 * Holds only the balance of a digital card, read as a double from the JSON key Balance.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class DigitalCardBalance {

    @Expose
    private double Balance;

    /**
     *
     * @return
     *     The balance
     */
    public double getBalance() {
        return Balance;
    }
}
