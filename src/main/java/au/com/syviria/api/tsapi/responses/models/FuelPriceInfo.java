/*
 * Holds a list of fuel price changes together with an AsOfDate value, read from the JSON keys
 * Diffs and AsOfDate.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.domain.models.FuelPrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuelPriceInfo implements Serializable {
    @Expose
    @SerializedName("Diffs")
    private List<FuelPrice> diffs = new ArrayList<>();
    @Expose
    @SerializedName("AsOfDate")
    private int asOfDate;

    /**
     * Gson calls this no-argument constructor, so diffs stays an empty list when the JSON has no
     * Diffs key.
     */
    public FuelPriceInfo() {
    }

    /**
     * Stores the given list itself. asOfDate is unboxed, so it must not be null.
     */
    public FuelPriceInfo(Integer asOfDate, List<FuelPrice> diffs) {
        this.asOfDate = asOfDate;
        this.diffs = diffs;
    }

    public int getAsOfDate() {
        return asOfDate;
    }

    public List<FuelPrice> getDiffs() {
        return diffs;
    }
}
