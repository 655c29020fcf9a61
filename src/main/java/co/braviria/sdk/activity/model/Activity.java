package co.braviria.sdk.activity.model;

import co.braviria.sdk.location.beacon.model.VMobBeacon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * One user or device activity. The serialized fields form the body of the activities request;
 * the creation date and send timestamp only serve the local DB.
 */
public class Activity {

    @SerializedName("activityId")
    private UUID mId = UUID.randomUUID();

    @SerializedName("sourceTime")
    private String mSourceTime;

    @SerializedName("sourceTimeZoneOffset")
    private String mSourceTimeZoneOffset;

    @SerializedName("type")
    private ActivityType mType;

    @SerializedName("actionCode")
    private String mActionCode;

    @SerializedName("actionValue1")
    private String mActionValue1;

    @SerializedName("actionValue2")
    private String mActionValue2;

    @SerializedName("actionValue3")
    private String mActionValue3;

    @SerializedName("latitude")
    private Double mLatitude;

    @SerializedName("longitude")
    private Double mLongitude;

    @SerializedName("locationSource")
    private String mLocationSource;

    @SerializedName("locationAccuracy")
    private Float mLocationAccuracy;

    @SerializedName("merchantId")
    private Integer mMerchantId;

    @SerializedName("venueId")
    private Integer mVenueId;

    @SerializedName("itemId")
    private Integer mItemId;

    @SerializedName("itemCode")
    private String mItemCode;

    @SerializedName("beacons")
    private ArrayList<VMobBeacon> mBeacons;

    private transient Date mCreationDate;

    private transient Long mSendTimestamp;

    public UUID getId() {
        return mId;
    }

    public void setId(UUID id) {
        mId = id;
    }

    public String getSourceTime() {
        return mSourceTime;
    }

    public void setSourceTime(String sourceTime) {
        mSourceTime = sourceTime;
    }

    public String getSourceTimeZoneOffset() {
        return mSourceTimeZoneOffset;
    }

    public void setSourceTimeZoneOffset(String sourceTimeZoneOffset) {
        mSourceTimeZoneOffset = sourceTimeZoneOffset;
    }

    public ActivityType getType() {
        return mType;
    }

    public void setType(ActivityType type) {
        mType = type;
    }

    public String getActionCode() {
        return mActionCode;
    }

    public void setActionCode(String actionCode) {
        mActionCode = actionCode;
    }

    public String getActionValue1() {
        return mActionValue1;
    }

    public void setActionValue1(String actionValue1) {
        mActionValue1 = actionValue1;
    }

    public String getActionValue2() {
        return mActionValue2;
    }

    public void setActionValue2(String actionValue2) {
        mActionValue2 = actionValue2;
    }

    public String getActionValue3() {
        return mActionValue3;
    }

    public void setActionValue3(String actionValue3) {
        mActionValue3 = actionValue3;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public String getLocationSource() {
        return mLocationSource;
    }

    public void setLocationSource(String locationSource) {
        mLocationSource = locationSource;
    }

    public Float getLocationAccuracy() {
        return mLocationAccuracy;
    }

    public void setLocationAccuracy(Float locationAccuracy) {
        mLocationAccuracy = locationAccuracy;
    }

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(Integer merchantId) {
        mMerchantId = merchantId;
    }

    public Integer getVenueId() {
        return mVenueId;
    }

    public void setVenueId(Integer venueId) {
        mVenueId = venueId;
    }

    public Integer getItemId() {
        return mItemId;
    }

    public void setItemId(Integer itemId) {
        mItemId = itemId;
    }

    public String getItemCode() {
        return mItemCode;
    }

    public void setItemCode(String itemCode) {
        mItemCode = itemCode;
    }

    public ArrayList<VMobBeacon> getBeacons() {
        return mBeacons;
    }

    public void setBeacons(ArrayList<VMobBeacon> beacons) {
        mBeacons = beacons;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(Date creationDate) {
        mCreationDate = creationDate;
    }

    public Long getSendTimestamp() {
        return mSendTimestamp;
    }

    public void setSendTimestamp(Long sendTimestamp) {
        mSendTimestamp = sendTimestamp;
    }

    @Override
    public String toString() {
        return mType + " " + mId;
    }
}
