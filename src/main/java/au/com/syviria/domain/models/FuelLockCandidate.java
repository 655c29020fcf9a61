/*
 * Concrete fuel candidate for price locks, adding nothing to the base fields.
 */
package au.com.syviria.domain.models;

public class FuelLockCandidate extends BaseFuelCandidate {

    public FuelLockCandidate(int fuelEan, String price, String storeNumber) {
        super(fuelEan, price, storeNumber);
    }
}
