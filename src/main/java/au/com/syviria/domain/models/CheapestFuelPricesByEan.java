/*
 * Serializable pairing of one fuel-type EAN with a list of FuelPrice entries. The constructor
 * keeps the list reference as given and the getter returns that same list, so callers share it.
 */
package au.com.syviria.domain.models;

import java.io.Serializable;
import java.util.List;

public class CheapestFuelPricesByEan implements Serializable {

    private int fuelTypeEan;
    private List<FuelPrice> cheapestFuelPrices;

    public CheapestFuelPricesByEan(int fuelTypeEan, List<FuelPrice> cheapestFuelPrices) {
        this.fuelTypeEan = fuelTypeEan;
        this.cheapestFuelPrices = cheapestFuelPrices;
    }

    public List<FuelPrice> getCheapestFuelPrices() {
        return cheapestFuelPrices;
    }

    public int getFuelTypeEan() {
        return fuelTypeEan;
    }

}
