/*
 * Pairs one store number with the fuel prices listed for it. FplSession holds an array of these
 * and scans them by EAN to find either a price or a store.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.domain.models.FuelPrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fuel price with Store id
 */
public class CheapestFuelTypeStore implements Serializable {
    @Expose
    @SerializedName("FuelPrices")
    private List<FuelPrice> fuelPrices;
    @Expose
    @SerializedName("StoreNumber")
    private String storeNumber;

    public List<FuelPrice> getFuelPrices() {
        return fuelPrices;
    }

    public String getStoreNumber() {
        return storeNumber;
    }
}
