/*
 * Holds the body confirming a fuel purchase, with the account id, fuel type code and litres as
 * ints.
 */
package au.com.syviria.api.tsapi.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FplConfirmationPayload extends BaseGsonPayload {

    /**
     * SerializedName sets the PascalCase keys. Expose only matters to a Gson built to require it,
     * which toJsonString's default Gson is not.
     */
    @Expose
    @SerializedName("AccountId")
    private String accountId;
    @Expose
    @SerializedName("FuelType")
    private int fuelType;
    @Expose
    @SerializedName("NumberOfLitres")
    private int numberOfLitres;

    public FplConfirmationPayload(String accountId, int fuelType, int numberOfLitres) {
        this.accountId = accountId;
        this.fuelType = fuelType;
        this.numberOfLitres = numberOfLitres;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getFuelType() {
        return fuelType;
    }

    public int getNumberOfLitres() {
        return numberOfLitres;
    }
}
