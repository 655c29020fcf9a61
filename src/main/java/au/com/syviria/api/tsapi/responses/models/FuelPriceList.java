/*
 * Holds a list of fuel prices plus two request counts, MaxRequests and RemainingRequests, read
 * from the JSON keys of the same names.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.domain.models.FuelPrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuelPriceList implements Serializable {
    @Expose
    @SerializedName("MaxRequests")
    private int maxRequests;
    @Expose
    @SerializedName("RemainingRequests")
    private int remainingRequests;
    @Expose
    @SerializedName("FuelPrices")
    private List<FuelPrice> fuelPrices = new ArrayList<>();

    /**
     * Gson uses this constructor, so fuelPrices stays an empty list when the JSON omits
     * FuelPrices.
     */
    public FuelPriceList() {
    }

    /**
     * Wraps the given list without copying it. Both request counts stay 0.
     */
    public FuelPriceList(List<FuelPrice> fuelPrices) {
        this.fuelPrices = fuelPrices;
    }

    public List<FuelPrice> getFuelPrices() {
        return fuelPrices;
    }

    public int getMaxRequests() {
        return maxRequests;
    }

    public int getRemainingRequests() {
        return remainingRequests;
    }

}
