/*
 * Represents a fuel price lock session: its balance, session expiry, store updates and an array of
 * per-store cheapest fuel prices. Two lookups scan that array in order by EAN. One returns the
 * matching FuelPrice, and the other loads the matching Store from the local Sugar ORM table.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.contants.FuelType;
import au.com.syviria.domain.models.FuelPrice;
import au.com.syviria.domain.models.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class FplSession implements Serializable {
    @Expose
    @SerializedName("Balance")
    private float balance;
    @Expose
    @SerializedName("CheapestFuelTypeStores")
    private CheapestFuelTypeStore[] cheapestFuelTypeStores;
    @Expose
    @SerializedName("SessionExpiry")
    private int sessionExpiry;
    @Expose
    @SerializedName("StoreUpdates")
    private StoreInfo storeUpdates;

    public float getBalance() {
        return balance;
    }

    /**
     * Walks the stores and their prices in array order and returns the first FuelPrice whose Ean
     * equals ean, or null if none does. Each price it visits gets its store's number written into
     * StoreNumber, so the returned price names its store.
     */
    public FuelPrice getBestPriceForEan(int ean) {
        for (CheapestFuelTypeStore cheapestFuelTypeStore : cheapestFuelTypeStores) {
            for (FuelPrice fuelPrice : cheapestFuelTypeStore.getFuelPrices()) {
                fuelPrice.StoreNumber = cheapestFuelTypeStore.getStoreNumber();
                if (fuelPrice.Ean == ean) {
                    return fuelPrice;
                }
            }
        }
        return null;
    }

    public CheapestFuelTypeStore[] getCheapestFuelTypeStores() {
        return cheapestFuelTypeStores;
    }

    /**
     * Returns the first store, in array order, that lists a price for the selected fuel's code and
     * also exists in the local Store table. A store whose number finds no row is skipped and the
     * scan goes on. Returns null when nothing matches.
     */
    public Store getCheapestStoreFromSession(FuelType selected) {
        if (cheapestFuelTypeStores != null) {
            for (CheapestFuelTypeStore cheapestFuelTypeStore : cheapestFuelTypeStores) {
                List<FuelPrice> fuelPrices = cheapestFuelTypeStore.getFuelPrices();
                if (fuelPrices != null) {
                    for (FuelPrice fuelPrice : fuelPrices) {
                        if (fuelPrice.Ean == selected.code) {
                            // Queries the Store table by its Store_Number column, bound to this
                            // entry's store number.
                            List<Store> storeList = SugarRecord.find(Store.class, "Store_Number = ?", cheapestFuelTypeStore.getStoreNumber());
                            if (storeList != null && storeList.size() > 0) {
                                return storeList.get(0);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public int getSessionExpiry() {
        return sessionExpiry;
    }

    public StoreInfo getStoreUpdates() {
        return storeUpdates;
    }
}
