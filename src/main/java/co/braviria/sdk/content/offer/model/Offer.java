package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * An offer as the offer API returns it. Daily times are minutes of the day; days of week run from
 * 0 (Sunday) to 6. Images are partial URLs, completed by UrlUtils.
 */
public class Offer implements Parcelable {
    @SerializedName("id")
    private int mId;

    @SerializedName("offerInstanceUniqueId")
    private String mInstanceId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("isActive")
    private boolean mActive;

    @SerializedName("isPremiumPlacement")
    private boolean mPremiumPlacement;

    @SerializedName("dailyStartTime")
    private Integer mDailyStartTime;

    @SerializedName("dailyEndTime")
    private Integer mDailyEndTime;

    @SerializedName("daysOfWeek")
    private List<Integer> mDaysOfWeekAvailable;

    @SerializedName("image")
    private String mImage;

    @SerializedName("alternateImage")
    private String mAlternativeImage;

    @SerializedName("startDate")
    private Date mStartDate;

    @SerializedName("endDate")
    private Date mEndDate;

    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;

    protected Offer() {
    }

    protected Offer(Parcel in) {
        // Read order must match writeToParcel.
        mId = in.readInt();
        mInstanceId = ParcelableUtils.readString(in);
        mTitle = ParcelableUtils.readString(in);
        mActive = in.readInt() != 0;
        mPremiumPlacement = in.readInt() != 0;
        mDailyStartTime = ParcelableUtils.readInteger(in);
        mDailyEndTime = ParcelableUtils.readInteger(in);
        mDaysOfWeekAvailable = ParcelableUtils.readIntegerList(in);
        mImage = ParcelableUtils.readString(in);
        mAlternativeImage = ParcelableUtils.readString(in);
        mStartDate = ParcelableUtils.readDate(in);
        mEndDate = ParcelableUtils.readDate(in);
        mExtendedData = ParcelableUtils.readString(in);
        mTermsAndConditions = ParcelableUtils.readString(in);
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mInstanceId);
        ParcelableUtils.write(dest, mTitle);
        dest.writeInt(mActive ? 1 : 0);
        dest.writeInt(mPremiumPlacement ? 1 : 0);
        ParcelableUtils.write(dest, mDailyStartTime);
        ParcelableUtils.write(dest, mDailyEndTime);
        ParcelableUtils.writeIntegerList(dest, mDaysOfWeekAvailable);
        ParcelableUtils.write(dest, mImage);
        ParcelableUtils.write(dest, mAlternativeImage);
        ParcelableUtils.write(dest, mStartDate);
        ParcelableUtils.write(dest, mEndDate);
        ParcelableUtils.write(dest, mExtendedData);
        ParcelableUtils.write(dest, mTermsAndConditions);
    }

    public int getId() {
        return mId;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isActive() {
        return mActive;
    }

    public boolean isPremiumPlacement() {
        return mPremiumPlacement;
    }

    public Integer getDailyStartTime() {
        return mDailyStartTime;
    }

    public Integer getDailyEndTime() {
        return mDailyEndTime;
    }

    public List<Integer> getDaysOfWeekAvailable() {
        return mDaysOfWeekAvailable;
    }

    public String getImageUrl(Integer width, Integer height, ImageFormat imageFormat) {
        return UrlUtils.createImageUrl(mImage, width, height, imageFormat);
    }

    public String getAlternativeImageUrl(Integer width, Integer height, ImageFormat imageFormat) {
        return UrlUtils.createImageUrl(mAlternativeImage, width, height, imageFormat);
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    /**
     * Offer fields a request can limit the response to; each is sent under its JSON name.
     */
    public enum Field {
        ID("id"),
        INSTANCE_ID("offerInstanceUniqueId"),
        TITLE("title"),
        IS_ACTIVE("isActive"),
        IS_PREMIUM_PLACEMENT("isPremiumPlacement"),
        DAILY_START_TIME("dailyStartTime"),
        DAILY_END_TIME("dailyEndTime"),
        DAYS_OF_WEEK("daysOfWeek"),
        IMAGE("image"),
        ALTERNATE_IMAGE("alternateImage"),
        START_DATE("startDate"),
        END_DATE("endDate"),
        EXTENDED_DATA("extendedData"),
        TERMS_AND_CONDITIONS("termsAndConditions");

        private final String mName;

        Field(String name) {
            mName = name;
        }

        /**
         * Joins the fields' names with ',', e.g. {ID, TITLE} gives "id,title". Null or empty gives
         * null, so the "fields" parameter is left out and every field is returned.
         */
        public static String convertFieldsArrayToString(Field[] fields) {
            if (fields == null || fields.length == 0) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (Field field : fields) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(field.mName);
            }
            return builder.toString();
        }
    }
}
