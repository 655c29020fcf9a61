package co.braviria.sdk.content.venue.model;

import java.util.Date;

/**
 * Paging and filters of a venue search. A merchant id narrows it to that merchant's venues; a last
 * update date asks only for the changes since then.
 */
public class VenueSearchCriteria {
    private Integer mMerchantId;
    private Date mLastUpdateDate;
    private Integer mLimit;
    private Integer mOffset;

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public Date getLastUpdateDate() {
        return mLastUpdateDate;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Integer getOffset() {
        return mOffset;
    }
}
