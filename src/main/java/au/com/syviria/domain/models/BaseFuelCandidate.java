/*
 * Shared fuel candidate data: a fuel EAN, a price held as text and a store number, set once by
 * subclasses.
 */
package au.com.syviria.domain.models;

public abstract class BaseFuelCandidate {

    protected BaseFuelCandidate(int fuelEan, String price, String storeNumber) {
        FuelEan = fuelEan;
        Price = price;
        StoreNumber = storeNumber;
    }

    public int FuelEan;
    public String Price;
    public String StoreNumber;
}
