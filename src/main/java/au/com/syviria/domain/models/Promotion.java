/*
 * Persisted promotion built from an SDK Advertisement. It holds the title, text, image URLs,
 * placement, date range, weekly days, an optional daily time window and a weight used to order it
 * among weighted offers. Static helpers prune stored rows by id or by expiry and find a row's
 * database id. Instance methods decide whether the promotion has expired, is active right now, or
 * has been expired for a given number of days. Equality and hashing use the promo id and weight,
 * while compareTo ranks by weight, then puts vouchers ahead of promotions, then orders by title.
 */
package au.com.syviria.domain.models;

import au.com.syviria.util.ImageLoaderSetup;
import au.com.syviria.util.DateUtils;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.DbCopier;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Promotion extends SugarRecord implements IWeightedOffer, Serializable {
    public int getPromoId() {
        return vmobPromoId;
    }

    public int getVmobIdentifier() {
        return vmobPromoId;
    }

    public String getDescription() {
        return promoDesc;
    }

    public String getImageUrl() {
        return promoImageUrl;
    }

    public String getThumbnailUrl() {
        return promoThumbnailUrl;
    }

    public Date getStartDate() {
        return promoStartDate;
    }

    public Date getExpiryDate() {
        return promoExpiryDate;
    }

    /**
     * Normalizes the stored code to the matching constant regardless of case, so "tb" gives
     * TOP_BANNER. Unknown codes, and null, are returned as stored.
     */
    public String getPlacementCode() {
        if (TOP_BANNER.equalsIgnoreCase(promoPlacementCode)) {
            return TOP_BANNER;
        } else if (FULL_SCREEN.equalsIgnoreCase(promoPlacementCode)) {
            return FULL_SCREEN;
        } else if (CAROUSEL.equalsIgnoreCase(promoPlacementCode)) {
            return CAROUSEL;
        }

        return promoPlacementCode;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    private int vmobPromoId;
    private String promoTitle;
    private String promoDesc;
    /**
     * Both values are nullable, and the daily window applies only when both are set.
     */
    private Integer dailyStartTime;
    private Integer dailyEndTime;
    /**
     * Days are kept in the encoded byte form produced by DaysOfWeekCodec and are decoded again in
     * isActive.
     */
    private byte[] daysOfWeekAvailable;
    private String promoPlacementCode;
    private String promoImageUrl;
    private String promoThumbnailUrl;
    private Date promoStartDate;
    private Date promoExpiryDate;
    private boolean isExpired;
    /**
     * Cached hash, where 0 means it has not been computed yet.
     */
    private int hashCode;
    private int weight;

    @Ignore
    private SimpleDateFormat formatter = new SimpleDateFormat("d/M/yy");

    public static final String TOP_BANNER = "TB";
    public static final String FULL_SCREEN = "FS";
    public static final String CAROUSEL = "C";

    @Retention(RetentionPolicy.SOURCE)
    @interface Placement {
    }

    public Promotion() {
        // Empty constructor for ORM
    }

    /**
     * Marks the promotion expired when the advertisement is inactive. The full image URL is
     * requested without a size and the thumbnail at ImageLoaderSetup.DEFAULT_SIZE on both sides,
     * both as PNG. Start and end dates are converted from UTC to the device's default time zone.
     */
    public Promotion(Advertisement advertisementData, int weight) {
        isExpired = !advertisementData.isActive();
        vmobPromoId = advertisementData.getId();
        promoTitle = advertisementData.getTitle();
        promoDesc = advertisementData.getDescription();
        dailyStartTime = advertisementData.getDailyStartTime();
        dailyEndTime = advertisementData.getDailyEndTime();
        daysOfWeekAvailable = DaysOfWeekCodec.encodeDaysOfWeek(advertisementData.getDaysOfWeekAvailable());
        promoPlacementCode = advertisementData.getPlacement();

        promoImageUrl = advertisementData.getImageUrl(null, null, ImageFormat.PNG);

        Integer thumbnailSize = ImageLoaderSetup.DEFAULT_SIZE;
        promoThumbnailUrl = advertisementData.getImageUrl(thumbnailSize, thumbnailSize, ImageFormat.PNG);

        promoStartDate = DateUtils.convertDate(advertisementData.getStartDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
        promoExpiryDate = DateUtils.convertDate(advertisementData.getEndDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());

        this.weight = weight;
    }

    /**
     * Delete all promotions except the ones with the given ids
     *
     * @param promoIds list of ids to keep
     */
    public static void deleteAllExceptPromoIds(List<Integer> promoIds) {
        // Ids are turned into strings so they can be bound as query arguments, with one
        // placeholder per id in the NOT IN clause.
        final String[] params = new String[promoIds.size()];
        for (int i = 0; i < promoIds.size(); i++) {
            params[i] = String.valueOf(promoIds.get(i));
        }

        final String where = String.format("vmob_promo_id NOT IN (%s)", DbCopier.makePlaceholders(params.length));
        SugarRecord.deleteAll(Promotion.class, where, params);
    }

    /**
     * Run a delete operation to remove expired promotions
     */
    public static void deleteAllExpiredPromotions() {
        // The expiry column holds milliseconds, so it is divided by 1000 before SQLite reads it as
        // a Unix epoch. Rows whose expiry is at or before the current local time are deleted.
        String DELETE_EXPIRED_PROMOTIONS_QUERY = "delete from promotion where datetime('now', 'localtime') >= datetime(promo_expiry_date/1000, 'unixepoch','localtime')";
        SugarRecord.executeQuery(DELETE_EXPIRED_PROMOTIONS_QUERY);
    }

    /**
     * Find promotion from its promoId
     */
    public static Long getDatabaseIdByVmobPromoId(int vmobPromoId) {
        Promotion foundPromotion = Select.from(Promotion.class).where(Condition.prop("vmob_promo_id").eq(vmobPromoId)).first();

        // Returns 0 when no stored row has this promo id.
        return foundPromotion != null ? foundPromotion.getId() : 0;
    }

    /**
     * Higher weight sorts first: comparing weight 5 with weight 3 gives -1 for the 5. On equal
     * weight, a Voucher sorts ahead of this promotion. Between equal-weight non-vouchers, titles
     * decide in ascending order.
     */
    @Override
    public int compareTo(IWeightedOffer another) {
        // Compare based on weight
        if (this.weight > another.getWeight()) {
            return -1;
        } else if (this.weight < another.getWeight()) {
            return 1;
        } else {
            if (another instanceof Voucher) { // Vouchers are a higher priority than Promotions
                return 1;
            } else { // Otherwise, compare titles alphabetically
                return this.promoTitle.compareTo(another.getTitle());
            }
        }
    }

    @Override
    public String getTitle() {
        return promoTitle;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public boolean hasExpiredForDays(int numberOfDays) {
        // Takes the milliseconds from expiry to now and truncates them to whole days, so 36 hours
        // after expiry gives 1. A future expiry gives zero or less, which fails any positive
        // threshold.
        long hoursFromNowToExpiryDate = Calendar.getInstance().getTime().getTime() - getExpiryDate().getTime();
        long daysSinceExpiry = TimeUnit.DAYS.convert(hoursFromNowToExpiryDate, TimeUnit.MILLISECONDS);
        return daysSinceExpiry >= numberOfDays;
    }

    /**
     * Promotions are equal when their promo ids and weights match
     * @param o Other promotion
     * @return Result of comparison
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof Promotion) {
            Promotion other = (Promotion)o;
            // Objects that are not Promotions fall back to SugarRecord's equality below.
            return other.getPromoId() == this.vmobPromoId && other.getWeight() == this.weight;
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Computed once from the promo id and weight and then reused. A result that happens to be
        // 0 is recomputed on each call.
        if (hashCode == 0) {
            hashCode = 17;
            hashCode = 31 * hashCode + vmobPromoId;
            hashCode = 31 * hashCode + weight;
        }
        return hashCode;
    }

    public String getOfferValidityString() {
        return String.format("Valid: %s - %s", formatter.format(promoStartDate), formatter.format(promoExpiryDate));
    }

    public void saveToDb() {
        save();
    }

    /**
     * The stored flag takes precedence; it is set from the advertisement's inactive state or by
     * setIsExpired. Otherwise the expiry date is compared with the current time.
     */
    public boolean hasExpired() {
        boolean hasExpired = isExpired;
        if (!hasExpired) {
            hasExpired = Calendar.getInstance().getTime().after(promoExpiryDate);
        }

        return hasExpired;
    }

    public boolean isActive() {

        boolean foundDay = false;
        boolean isWithinTime = false;

        List<Integer> daysOfWeek = DaysOfWeekCodec.decodeDaysOfWeek(daysOfWeekAvailable);
        // A null decode result makes the promotion inactive.
        if (daysOfWeek == null) {
            return false;
        }

        final Calendar now = Calendar.getInstance();

        boolean hasDailyActivePeriod = dailyStartTime != null && dailyEndTime != null;

        for (Integer day : daysOfWeek) {
            // Calendar numbers Sunday as 1, so subtracting 1 compares against days counted from 0
            // for Sunday. When the day matches, the daily window is start-inclusive and
            // end-exclusive against DateUtils.currentMinutesOfDay: a start of 540 and an end of
            // 1020 accept 540 but not 1020. Without both bounds, the whole day counts.
            if (day == now.get(Calendar.DAY_OF_WEEK) - 1) {
                foundDay = true;
                if (hasDailyActivePeriod) {
                    final int currentTime = DateUtils.currentMinutesOfDay();
                    if (dailyStartTime <= currentTime && dailyEndTime > currentTime) {
                        isWithinTime = true;
                    }
                } else {
                    isWithinTime = true;
                }

                break;
            }
        }

        return foundDay && isWithinTime;
    }

    /**
     * Checks if the promotion should be displayed in the carousel section.
     *
     * @return true if the promotion's placement code is {@link #CAROUSEL}
     */
    public boolean isCarouselPlacement() {
        // Matches CAROUSEL case-insensitively, in the same way as getPlacementCode.
        return "C".equalsIgnoreCase(promoPlacementCode);
    }

    public void setDatabaseId(Long id) {
        setId(id);
    }
}
