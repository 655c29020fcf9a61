package co.braviria.sdk.content.offer.model;

/**
 * Filters, ordering and paging of an offer search. A null value leaves its parameter out.
 */
public class OfferSearchCriteria {
    private Boolean mRankedSearch;
    private Boolean mIgnoreDayFilter;
    private Boolean mIgnoreDailyTimeFilter;
    private String mKeyword;
    private Integer mCategoryId;
    private Integer mMerchantId;
    private String mOrderBy;
    private String mOrderDir;
    private Integer mLimit;
    private Integer mOffset;
    private String mTagsFilterExpression;
    private Offer.Field[] mFields;

    public Boolean isRankedSearch() {
        return mRankedSearch;
    }

    public Boolean isIgnoreDayFilter() {
        return mIgnoreDayFilter;
    }

    public Boolean isIgnoreDailyTimeFilter() {
        return mIgnoreDailyTimeFilter;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public String getOrderDir() {
        return mOrderDir;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public String getTagsFilterExpression() {
        return mTagsFilterExpression;
    }

    public Offer.Field[] getFields() {
        return mFields;
    }
}
