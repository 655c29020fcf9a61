package co.braviria.sdk.content.advertisement.model;

/**
 * Channel, placement and paging of an advertisement search. A null value leaves its parameter out.
 */
public class AdSearchCriteria {
    private String mChannel;
    private String mPlacement;
    private Integer mLimit;
    private Boolean mIgnoreDailyTimeFilter;

    public String getChannel() {
        return mChannel;
    }

    public String getPlacement() {
        return mPlacement;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Boolean isIgnoreDailyTimeFilter() {
        return mIgnoreDailyTimeFilter;
    }
}
