package co.braviria.sdk.content.offer.model;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An offer the consumer redeemed. The redemption text is what the till scans (e.g. a barcode);
 * the redemption image is a partial URL, completed by UrlUtils.
 */
public class RedeemedOffer {
    @SerializedName("offerId")
    private int mOfferId;

    @SerializedName("offerInstanceUniqueId")
    private String mOfferInstanceId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("isBurnt")
    private boolean mBurnt;

    @SerializedName("redemptionText")
    private String mRedemptionText;

    @SerializedName("redemptionImage")
    private String mRedemptionImage;

    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;

    @SerializedName("startDate")
    private Date mStartDate;

    @SerializedName("endDate")
    private Date mEndDate;

    public int getOfferId() {
        return mOfferId;
    }

    public String getOfferInstanceId() {
        return mOfferInstanceId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isBurnt() {
        return mBurnt;
    }

    public String getRedemptionText() {
        return mRedemptionText;
    }

    public String getRedemptionImageUrl(Integer width, Integer height, ImageFormat imageFormat) {
        return UrlUtils.createImageUrl(mRedemptionImage, width, height, imageFormat);
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }
}
