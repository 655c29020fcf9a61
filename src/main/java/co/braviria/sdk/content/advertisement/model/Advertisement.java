package co.braviria.sdk.content.advertisement.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * An advertisement as the advertisement API returns it. Daily times are minutes of the day; days of
 * week run from 0 (Sunday) to 6. The image is a partial URL, completed by UrlUtils.
 */
public class Advertisement implements Parcelable {
    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("isActive")
    private boolean mActive;

    @SerializedName("placement")
    private String mPlacement;

    @SerializedName("dailyStartTime")
    private Integer mDailyStartTime;

    @SerializedName("dailyEndTime")
    private Integer mDailyEndTime;

    @SerializedName("daysOfWeek")
    private List<Integer> mDaysOfWeekAvailable;

    @SerializedName("image")
    private String mImage;

    @SerializedName("startDate")
    private Date mStartDate;

    @SerializedName("endDate")
    private Date mEndDate;

    protected Advertisement() {
    }

    protected Advertisement(Parcel in) {
        // Read order must match writeToParcel.
        mId = in.readInt();
        mTitle = ParcelableUtils.readString(in);
        mDescription = ParcelableUtils.readString(in);
        mActive = in.readInt() != 0;
        mPlacement = ParcelableUtils.readString(in);
        mDailyStartTime = ParcelableUtils.readInteger(in);
        mDailyEndTime = ParcelableUtils.readInteger(in);
        mDaysOfWeekAvailable = ParcelableUtils.readIntegerList(in);
        mImage = ParcelableUtils.readString(in);
        mStartDate = ParcelableUtils.readDate(in);
        mEndDate = ParcelableUtils.readDate(in);
    }

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            return new Advertisement(in);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mTitle);
        ParcelableUtils.write(dest, mDescription);
        dest.writeInt(mActive ? 1 : 0);
        ParcelableUtils.write(dest, mPlacement);
        ParcelableUtils.write(dest, mDailyStartTime);
        ParcelableUtils.write(dest, mDailyEndTime);
        ParcelableUtils.writeIntegerList(dest, mDaysOfWeekAvailable);
        ParcelableUtils.write(dest, mImage);
        ParcelableUtils.write(dest, mStartDate);
        ParcelableUtils.write(dest, mEndDate);
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isActive() {
        return mActive;
    }

    public String getPlacement() {
        return mPlacement;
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

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }
}
