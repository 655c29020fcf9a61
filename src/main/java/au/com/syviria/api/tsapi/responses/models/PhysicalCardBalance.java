/*
 * Reads the physical card balance from the JSON key PhysicalBalance and returns it through
 * getBalance.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class PhysicalCardBalance {

    @Expose
    private double PhysicalBalance;

    /**
     *
     * @return
     *     The balance
     */
    public double getBalance() {
        return PhysicalBalance;
    }
}
