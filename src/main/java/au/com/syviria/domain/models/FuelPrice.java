/*
 * Persisted fuel price for one store and fuel EAN, stored through SugarRecord and serialized by
 * Gson on the @Expose fields. Static helpers delete prices by store, load a store's
 * non-pre-packaged prices and reorder a list into FuelType code order. Instance helpers look up
 * the id of the matching stored row and the owning Store, both by store number.
 */
package au.com.syviria.domain.models;

import au.com.syviria.contants.FuelType;
import au.com.syviria.util.DbCopier;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuelPrice extends SugarRecord implements Serializable {

    @Expose
    public int Ean;
    @Expose
    public String Price;
    @Expose
    public String FuelName;
    @Expose
    public String StoreNumber;
    @Expose
    public int PriceDate;
    public boolean IsPrePackaged;

    public FuelPrice(int ean, String price, String storeNumber) {
        Ean = ean;
        Price = price;
        StoreNumber = storeNumber;
    }
    public FuelPrice(){
        // Needed for ORM
    }

    /**
     * Deletes the stored fuel prices of the given stores
     * @param storeNumbers Store number strings to remove from the DB
     */
    public static void deleteByStoreNumbers(String[] storeNumbers) {
        // Builds one placeholder per store number so that each value is bound as a query argument.
        final String placeHolders = DbCopier.makePlaceholders(storeNumbers.length);

        SugarRecord.executeQuery(String.format("delete from fuel_price where store_number IN (%s)", placeHolders), storeNumbers);
    }

    /**
     * Loads the fuel prices of a store that are not pre-packaged
     * @return Fuel prices of the store
     */
    public static List<FuelPrice> getFuelPricesForStoreNumber(String storeNumber) {
        // Rows with IsPrePackaged set are excluded, so only prices whose flag is false are
        // returned.
        return Select.from(FuelPrice.class).where(
                Condition.prop("Store_number").eq(storeNumber),
                Condition.prop("Is_pre_packaged").eq(0)).list();
    }

    /**
     * Walks the FuelType codes in order and takes the first price that matches each code. Each
     * match is removed from the input list, so the caller's list ends up holding only the prices
     * that were not taken. Breaking right after the removal stops the inner loop from continuing
     * over the changed list. A second price with the same EAN stays behind in the input.
     */
    public static List<FuelPrice> sortFuelPrices(List<FuelPrice> prices) {
        final int[] FUEL_EAN_SORT_ORDER = FuelType.getCodes();
        final List<FuelPrice> sortedPrices = new ArrayList<>();
        for (int ean : FUEL_EAN_SORT_ORDER) {
            for (FuelPrice fuelPrice: prices) {
                if (fuelPrice.Ean == ean) {
                    sortedPrices.add(fuelPrice);
                    prices.remove(fuelPrice);
                    break;
                }
            }
        }
        return sortedPrices;
    }

    public String getFuelNameForEan() {
        return FuelType.fromCode(Ean).getName();
    }

    public Long getIdByStoreNumberAndEan() {
        FuelPrice foundFuel = Select.from(FuelPrice.class).where(
                Condition.prop("Store_number").eq(StoreNumber),
                Condition.prop("ean").eq(Ean)).first();

        // Returns 0 when no stored row has this store number and EAN.
        return foundFuel != null ? foundFuel.getId() : 0;
    }

    public Store getStore() {
        return Select.from(Store.class).where(Condition.prop("store_number").eq(StoreNumber)).first();
    }

}
