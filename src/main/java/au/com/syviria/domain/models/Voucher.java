/*
 * Persists an offer from the SDK as a local record and answers whether it is shown, used or
 * expired. The SDK constructor copies the offer and encodes its weekday list into bytes. It also
 * picks image URLs sized to the display and shifts dates from UTC into the device zone; save then
 * stamps lastUpdatedDate. Use and expiry state come from the VoucherRedeemed rows sharing offerId,
 * read fresh on each call, plus the isExpired flag that the static SQL helpers set in bulk.
 * Equality and hashCode both rest on offerId and weight.
 */
package au.com.syviria.domain.models;

import au.com.syviria.util.ImageLoaderSetup;
import au.com.syviria.util.DateUtils;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.DbCopier;
import au.com.syviria.util.DimensionUtils;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.offer.model.Offer;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Offers in orm db
 */
public class Voucher extends SugarRecord implements Serializable, IWeightedOffer {

	/**
	 * Shared prefix of the bulk expiry updates: sets is_expired and stamps last_updated_date with
	 * SQLite's current Unix seconds times 1000, the millisecond form the date columns are read in.
	 */
	@Ignore
	private static final String UpdateExpiredStatusQueryStart =
			"update voucher set is_expired = 1, last_updated_date = CAST(strftime('%s','now') as INTEGER) * 1000";
	/**
	 * Not persisted; formats dates as day/month/two-digit year without leading zeros.
	 */
	@Ignore
	private SimpleDateFormat formatter = new SimpleDateFormat("d/M/yy");
	/**
	 * Manual hide flag, set by setIsExpired or the SQL helpers, and OR-ed into hasExpired.
	 */
	private boolean isExpired;

    private boolean isActive;
    /**
     * Find active voucher count - vouchers that have not been used and are not expired
     *
     * @return the number of active vouchers
     */
    public static long countActive(){
        long rc =0;
        // Each voucher's wasUsed and hasExpired run their own VoucherRedeemed query, so counting
        // costs two queries per stored voucher.
        Iterator<Voucher> vouchers = listAll(Voucher.class).iterator();
        Voucher v;
        while (vouchers.hasNext()){
            v = vouchers.next();
            if(v.wasUsed() || v.hasExpired()) continue;
            rc++;
        }
        return rc;
    }
	public boolean isActive() {
		List<Integer> days = DaysOfWeekCodec.decodeDaysOfWeek(daysOfWeekAvailable);
		// A list that cannot be decoded means the voucher is never active.
		if(days == null) return false;
		Calendar cal = Calendar.getInstance();
        boolean checkTime = (dailyStartTime != null && dailyEndTime != null);
		for (Integer dayOfWeek : days) {
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 compares
			// against day codes 0 to 6.
			if (dayOfWeek == (cal.get(Calendar.DAY_OF_WEEK) - 1)) {
                if (checkTime) {
                    int t = DateUtils.currentMinutesOfDay();
                    // Start is inclusive and end exclusive: with start 480 and end 1020, a current
                    // value of 480 passes and 1020 fails.
                    return (dailyStartTime <= t && dailyEndTime > t);
                }
                return true;
			}
		}
        return false;
	}

	/**
	 * Deletes rows whose expiry, read as a local calendar day, lies more than expiredForDays
	 * before today; with 2, an offer that ended 3 days ago goes and one that ended 2 days ago
	 * stays.
	 */
	public static void deleteAllExpiredForDays(int expiredForDays) {
		executeQuery("delete from voucher where julianday(date('now', 'localtime')) - julianday(date(offer_expiry_date/1000, 'unixepoch','localtime')) > CAST(? AS INTEGER)", String.valueOf(expiredForDays));
	}

	/**
	 * Marks every voucher whose offer_id is not in offerIds as expired, binding one placeholder
	 * per id.
	 */
	public static void expireAllExceptOfferIds(List<Integer> offerIds){
		String[] rawSeIds = new String[offerIds.size()];
		for (int i = 0; i < offerIds.size(); i++) {
			rawSeIds[i] = String.valueOf(offerIds.get(i));
		}
		executeQuery(String.format("%s where offer_id NOT IN (%s)", UpdateExpiredStatusQueryStart, DbCopier.makePlaceholders(rawSeIds.length)), rawSeIds);
	}

	/**
	 * Returns 0 when no voucher has this offer id.
	 */
	public static Long getDatabaseIdByOfferId(int offerId) {
		Voucher voucher = Select.from(Voucher.class).where(Condition.prop("offer_id").eq(offerId)).first();
		return (voucher != null) ? voucher.getId() : 0L;
	}

	/**
	 * Marks vouchers expired once the current local time reaches their expiry time.
	 */
	public static void updateExpiredOffers() {
		executeQuery(String.format("%s %s", UpdateExpiredStatusQueryStart, "where datetime('now', 'localtime') >= datetime(offer_expiry_date/1000, 'unixepoch','localtime')"));
	}

	private boolean isPremium;
	private String offerTitle;
	private int offerId;
	private int weight;
	private String offerInstanceId;
	private byte[] daysOfWeekAvailable;
	private String offerImageUrl;
	private String offerAltImageUrl;
	private String termsAndConditions;
	private Integer dailyStartTime;
	private Integer dailyEndTime;
	private Date offerStartDate;
	private Date offerExpiryDate;
	private Date lastUpdatedDate;
	private String extendedData;
	private int hashCode;

	public Voucher() {
	}

	/**
	 * Dates arrive in UTC and are shifted to the default zone; lastUpdatedDate starts at epoch
	 * zero until save stamps it.
	 */
	public Voucher(Offer offer, int weight) {
		isExpired = false;
		isActive = offer.isActive();
		isPremium = offer.isPremiumPlacement();
		offerId = offer.getId();
		offerInstanceId = offer.getInstanceId();
		offerTitle = offer.getTitle();
		dailyStartTime = offer.getDailyStartTime();
		dailyEndTime = offer.getDailyEndTime();
		daysOfWeekAvailable = DaysOfWeekCodec.encodeDaysOfWeek(offer.getDaysOfWeekAvailable());
		DimensionUtils dimensionUtils = DimensionUtils.getInstance();
		// The main image is requested at the display width, the alternative one at the fixed
		// default size.
		int displayWidth=dimensionUtils.x;
		offerImageUrl = offer.getImageUrl(displayWidth, ImageLoaderSetup.DEFAULT_HEIGHT, ImageFormat.PNG);
		offerAltImageUrl = offer.getAlternativeImageUrl(ImageLoaderSetup.DEFAULT_SIZE, ImageLoaderSetup.DEFAULT_SIZE, ImageFormat.PNG);
		offerStartDate = DateUtils.convertDate(offer.getStartDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
		offerExpiryDate = DateUtils.convertDate(offer.getEndDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
		extendedData = offer.getExtendedData();
		termsAndConditions = offer.getTermsAndConditions();
		this.weight = weight;
		lastUpdatedDate = new Date(0);
	}

	@Override
	public int compareTo(IWeightedOffer offer) {
		if (this.weight > offer.getWeight()) {
			return -1;
		}

		if (this.weight < offer.getWeight()) {
			return 1;
		}

		if (offer instanceof Promotion) {
			return -1;
		}

		return this.offerTitle.compareTo(offer.getTitle());
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Voucher) {
			Voucher other = (Voucher) o;
			return offerId == other.getOfferId() && weight == other.getWeight();
		}
		return super.equals(o);
	}

	public String getExtendedData() {
		return extendedData;
	}

	/**
	 * Uses the last instance in ascending last_updated_date then burn_date order: a burnt one
	 * gives its update time, an unburnt one its burn date. With no instances the voucher's own
	 * timestamp is returned.
	 */
	public Date getLastUpdatedDate() {
		List<VoucherRedeemed> vouchers = getVoucherInstances();
		if (vouchers != null && vouchers.size() > 0) {
			VoucherRedeemed v = vouchers.get(vouchers.size() - 1);
			return v.isBurnt() ? v.getLastUpdatedDate() : v.getBurnDate();
		}

		return lastUpdatedDate;
	}

	public String getOfferAltImageUrl() {
		return offerAltImageUrl;
	}

	public String getOfferDatesString() {
		return String.format("%s - %s", formatter.format(offerStartDate), formatter.format(offerExpiryDate));
	}

	public Date getOfferExpiryDate() {
		return offerExpiryDate;
	}

	public int getOfferId() {
		return offerId;
	}

	public String getOfferImageUrl() {
		return offerImageUrl;
	}

	public String getOfferInstanceId() {
		return offerInstanceId;
	}

	public String getOfferValidityString() {
		return String.format("Valid: %s", getOfferDatesString());
	}

	public String getTermsAndConditions() {
		return termsAndConditions;
	}

	@Override
	public String getTitle() {
		return offerTitle;
	}

	public int getVmobIdentifier() {
		return offerId;
	}

	public VoucherRedeemed getVoucherInstance() {
		// Newest unburnt instance by offer end date, or null when none exists or every instance is
		// burnt.
		VoucherRedeemed d = Select.from(VoucherRedeemed.class).where(Condition.prop("offer_id").eq(String.valueOf(offerId)), Condition.prop("is_burnt").eq("0"))
				.orderBy("offer_end_date desc").first();
		if (d != null)
			return d;
		return null;
	}

	public List<VoucherRedeemed> getVoucherInstances() {
		// Ascending order makes the last element the most recent, which hasExpired, wasUsed and
		// getLastUpdatedDate each rely on.
		return Select.from(VoucherRedeemed.class).where(Condition.prop("offer_id").eq(String.valueOf(offerId))).orderBy("last_updated_date asc, burn_date asc").list();
	}

	@Override
	public int getWeight() {
		return weight;
	}

	/**
	 * Every check compares against the current device time, so the answer can change without any
	 * save.
	 */
	public boolean hasExpired() {
		boolean rc = false;
		// check expiry on offer instances; the last instance decides
		List<VoucherRedeemed> vouchers = getVoucherInstances();
		if (vouchers != null && vouchers.size() > 0) {
			for (VoucherRedeemed v : vouchers) {
				rc = Calendar.getInstance().getTime().after(v.getOfferExpiryDate());
			}
		}
		//check if marked expired manually for hiding on Offers
		return rc || isExpired || Calendar.getInstance().getTime().after(offerExpiryDate);
	}

	@Override
	public int hashCode() {
		// Computed once and cached, with 0 meaning not yet computed; offerId 1 and weight 2 give
		// (17*31+1)*31+2 = 16370.
		if (hashCode == 0) {
			int result = 17;
			result = 31 * result + offerId;
			result = 31 * result + this.weight;
			hashCode = result;
		}
		return hashCode;
	}

	public boolean isPremium() {
		return isPremium;
	}

	/**
     * Find out if the offer was used in a sale: the last voucher instance decides whether it was burnt.
     * @return true if the offer was used
     */
	public boolean wasUsed() {
	    boolean rc = false;
		List<VoucherRedeemed> vouchers = getVoucherInstances();
		if (vouchers != null && vouchers.size() > 0) {
			for (VoucherRedeemed v : vouchers) {
				// Each pass overwrites rc, so an earlier burnt instance does not count if the last
				// one is unburnt.
				rc = v.isBurnt();
			}
		}

		return rc;
	}

	@Override
	public long save() {
		// Every save refreshes lastUpdatedDate, including the first save after the SDK
		// constructor.
		this.lastUpdatedDate = Calendar.getInstance().getTime();
		return super.save();
	}

	public void setIsExpired(boolean expired) {
		isExpired = expired;
	}
}
