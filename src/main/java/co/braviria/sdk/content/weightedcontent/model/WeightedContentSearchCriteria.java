package co.braviria.sdk.content.weightedcontent.model;

import java.util.Date;

/**
 * Location, filters and paging of a weighted content search. A null value leaves its parameter out.
 */
public class WeightedContentSearchCriteria {
    private Float mLatitude;
    private Float mLongitude;
    private Integer mCategoryId;
    private String mTagsFilterExpression;
    private WeightedContent.Type[] mContentTypes;
    private Date mDateTime;
    private Integer mLimit;
    private Integer mOffset;
    private Integer mRegionId;
    private Boolean mIncludeVenueRelatedOffers;
    private Boolean mIgnoreDailyTimeFilter;
    private Integer mVenueId;

    public Float getLatitude() {
        return mLatitude;
    }

    public Float getLongitude() {
        return mLongitude;
    }

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public String getTagsFilterExpression() {
        return mTagsFilterExpression;
    }

    public WeightedContent.Type[] getContentTypes() {
        return mContentTypes;
    }

    public Date getDateTime() {
        return mDateTime;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public Integer getRegionId() {
        return mRegionId;
    }

    public Boolean isIncludeVenueRelatedOffers() {
        return mIncludeVenueRelatedOffers;
    }

    public Boolean isIgnoreDailyTimeFilter() {
        return mIgnoreDailyTimeFilter;
    }

    public Integer getVenueId() {
        return mVenueId;
    }
}
