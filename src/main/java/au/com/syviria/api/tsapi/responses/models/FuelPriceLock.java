/*
 * Models a fuel price lock as the API returns it: its id, status, timestamps, locked price, coupon
 * code, fuel grade, reward figures, store and litre limit. toVoucher copies the fields the app
 * stores locally into a FuelPriceLockVoucher.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.contants.FuelType;
import au.com.syviria.contants.FuelLockStatus;
import au.com.syviria.domain.models.FuelPriceLockVoucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelPriceLock {

    /**
     * getCreatedAt, getExpiresAt and getRedeemedAt return these three epoch fields unchanged; no
     * unit conversion happens here.
     */
    @Expose
    @SerializedName("CreatedAt")
    private long createdAtEpoch;
    @SerializedName("ExpiresAt")
    @Expose
    private long expiresAtEpoch;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("RedeemedAt")
    @Expose
    private long redeemedAtEpoch;
    @SerializedName("Status")
    @Expose
    private FuelLockStatus status;
    /**
     * The locked price is kept as the string the API sends and is passed on as lockInPrice without
     * parsing.
     */
    @SerializedName("CentsPerLitre")
    @Expose
    private String centsPerLitre;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("FuelGradeModel")
    @Expose
    private FuelType fuelGradeModel;
    @SerializedName("RewardAmount")
    @Expose
    private double rewardAmount;
    @SerializedName("RewardLitres")
    @Expose
    private double rewardLitres;
    @SerializedName("StoreId")
    @Expose
    private String storeId;
    @SerializedName("TotalLitres")
    @Expose
    private int totalLitres;


    public String getCentsPerLitre() {
        return centsPerLitre;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public long getCreatedAt() {
        return createdAtEpoch;
    }

    public long getExpiresAt() {
        return expiresAtEpoch;
    }

    public FuelType getFuelGradeModel() {
        return fuelGradeModel;
    }

    public String getId() {
        return id;
    }

    public long getRedeemedAt() {
        return redeemedAtEpoch;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public double getRewardLitres() {
        return rewardLitres;
    }

    public FuelLockStatus getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTotalLitres() {
        return totalLitres;
    }

    /**
     * Builds a new voucher from eight fields. It renames couponCode to voucherEan, centsPerLitre
     * to lockInPrice, totalLitres to litreLimit and fuelGradeModel to fuelType. The creation time,
     * rewards and store id are not carried over.
     */
    public FuelPriceLockVoucher toVoucher() {
        FuelPriceLockVoucher fplVoucher = new FuelPriceLockVoucher();
        fplVoucher.fplId = id;
        fplVoucher.status = status;
        fplVoucher.voucherEan = couponCode;
        fplVoucher.lockInPrice = centsPerLitre;
        fplVoucher.litreLimit = totalLitres;
        fplVoucher.fuelType = fuelGradeModel;
        fplVoucher.expiryDate = expiresAtEpoch;
        fplVoucher.redeemedDate = redeemedAtEpoch;
        return fplVoucher;
    }
}
