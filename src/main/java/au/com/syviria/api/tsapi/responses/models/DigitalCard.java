/*
 * Holds the digital card returned inside a Login response: its balance, card number, secret,
 * expiry and name, each read from a JSON key spelled like its field.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;

public class DigitalCard {

    @Expose
    private double Balance;
    /**
     * CardNumber and Expiry are read as int, so the JSON must give them as whole numbers within
     * int range.
     */
    @Expose
    private int CardNumber;
    @Expose
    private String CardSecret;
    @Expose
    private int Expiry;
    @Expose
    private String Name;

    /**
     *
     * @return
     *     The balance
     */
    public double getBalance() {
        return Balance;
    }

    /**
     *
     * @return
     *     The cardNumber
     */
    public int getCardNumber() {
        return CardNumber;
    }

    /**
     *
     * @return
     *     The cardSecret
     */
    public String getCardSecret() {
        return CardSecret;
    }

    /**
     *
     * @return
     *     The expiry
     */
    public int getExpiry() {
        return Expiry;
    }

    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return Name;
    }
}
