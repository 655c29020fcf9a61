/*
 * Persisted fuel price lock voucher holding its fuel type, expiry and redemption times, litre
 * limit, locked price and status. Static lookups select a voucher by status or by id.
 */
package au.com.syviria.domain.models;

import au.com.syviria.contants.FuelType;
import au.com.syviria.contants.FuelLockStatus;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;

public class FuelPriceLockVoucher extends SugarRecord implements Serializable {

    public String fplId;
    public String voucherEan;
    public FuelType fuelType;
    public long expiryDate;
    public long redeemedDate;
    public double litreLimit;
    public String lockInPrice;
    public FuelLockStatus status;

    /**
     * Returns the first ACTIVE voucher found, or null when none is stored.
     */
    public static FuelPriceLockVoucher getActiveVoucher() {
        return Select.from(FuelPriceLockVoucher.class).where(Condition.prop("status").eq(FuelLockStatus.ACTIVE)).first();
    }

    /**
     * Sorts the vouchers whose status is not ACTIVE by expiry date, descending, so the one
     * expiring latest comes first.
     */
    public static FuelPriceLockVoucher getMostRecentNonActiveVoucher() {
        return Select.from(FuelPriceLockVoucher.class).where(
                Condition.prop("status").notEq(FuelLockStatus.ACTIVE)).orderBy("expiry_Date DESC").first();
    }

    public static FuelPriceLockVoucher getVoucherWithId(String id) {
        return Select.from(FuelPriceLockVoucher.class).where(Condition.prop("fpl_Id").eq(id)).first();
    }
}
