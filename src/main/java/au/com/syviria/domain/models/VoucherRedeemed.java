/*
 * Persists one redeemed instance of an offer, identified by offer instance id and linked to a
 * Voucher through offerId. The SDK constructor copies the redemption and converts start and end
 * dates from UTC to the device zone. It sets both timestamps to epoch zero, and save stamps
 * lastUpdatedDate with now. The static helpers prune rows by burn age or keep only listed instance
 * ids. Voucher reads these rows to decide whether its offer was used or has expired.
 */
package au.com.syviria.domain.models;

import au.com.syviria.util.ImageLoaderSetup;
import au.com.syviria.util.DateUtils;
import au.com.syviria.util.DbCopier;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.offer.model.RedeemedOffer;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VoucherRedeemed extends SugarRecord implements Serializable {
	@Ignore
	private SimpleDateFormat formatter = new SimpleDateFormat("d/M/yy");
	private boolean isBurnt;
	private String termsAndConditions;
	private String offerImageUrl;
	private String barcodeEan;
	private String offerTitle;
	private String offerInstanceId;
	private int offerId;
	private Date burnDate;
	private Date offerStartDate;
	private Date offerEndDate;
	private Date lastUpdatedDate;

	/**
	 * Deletes burnt rows whose burn date, as a local calendar day, is exactly expiredForDays
	 * before today; with 7, a row burnt 7 days ago goes but one burnt 8 days ago stays.
	 */
	public static void deleteAllBurntForDays(int expiredForDays) {
		executeQuery("delete from voucher_redeemed where is_burnt = 1 and julianday(date('now', 'localtime')) - julianday(date(burn_date/1000, 'unixepoch','localtime')) = cast(? as integer)", String.valueOf(expiredForDays));
	}

	/**
	 * Removes each row whose instance id is missing from the list, binding one placeholder per id.
	 */
	public static void deleteAllExceptOfferInstanceIds(List<String> offerInstanceIds) {
		deleteAll(VoucherRedeemed.class, String.format("offer_instance_id NOT IN (%s)", DbCopier.makePlaceholders(offerInstanceIds.size())), offerInstanceIds.toArray(new String[offerInstanceIds.size()]));
	}

	/**
	 * Returns only burnt rows that still have a matching voucher, most recently updated first.
	 */
	public static List<VoucherRedeemed> getAllBurntRedeemedVouchers() {
		return VoucherRedeemed.findWithQuery(VoucherRedeemed.class, "select * from voucher_redeemed vr where is_burnt = 1 and exists (select * from voucher v where v.offer_id = vr.offer_id) order by last_updated_date desc");
	}

	/**
	 * First row with this instance id, or null when none matches.
	 */
	public static VoucherRedeemed getByOfferInstanceId(String offerInstanceId) {
		return Select.from(VoucherRedeemed.class).where(Condition.prop("offer_instance_id").eq(offerInstanceId)).first();
	}

	public VoucherRedeemed() {
	}

	/**
	 * The redemption text is stored as the barcode value; burnDate stays at epoch zero until
	 * setBurnDate is called.
	 */
	public VoucherRedeemed(RedeemedOffer redeemedOffer) {
		isBurnt = redeemedOffer.isBurnt();
		offerId = redeemedOffer.getOfferId();
		offerInstanceId = redeemedOffer.getOfferInstanceId();
		barcodeEan = redeemedOffer.getRedemptionText();
		termsAndConditions = redeemedOffer.getTermsAndConditions();
		offerTitle = redeemedOffer.getTitle();
		offerStartDate = DateUtils.convertDate(redeemedOffer.getStartDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
		offerEndDate = DateUtils.convertDate(redeemedOffer.getEndDate(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
		offerImageUrl = redeemedOffer.getRedemptionImageUrl(ImageLoaderSetup.DEFAULT_SIZE, ImageLoaderSetup.DEFAULT_SIZE, ImageFormat.PNG);
		lastUpdatedDate = new Date(0);
		burnDate = new Date(0);
	}

	public String getBarcodeEan() {
		return barcodeEan;
	}

	public Date getBurnDate() {
		return burnDate;
	}

	public Date getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public Date getOfferExpiryDate() {
		return offerEndDate;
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

	public String getOfferTitle() {
		return offerTitle;
	}

	public String getOfferValidityString() {
		return String.format("%s - %s", formatter.format(offerStartDate), formatter.format(offerEndDate));
	}

	public String getTermsAndConditions() {
		return termsAndConditions;
	}

	/*
	 * Get the current offer from the database.
	 */
	public Voucher getVoucher() {
		// offerId is compared as a string, matching the form Voucher uses when it queries these
		// rows.
		return Select.from(Voucher.class).where(Condition.prop("offer_id").eq(String.valueOf(offerId))).first();
	}

	public boolean isBurnt() {
		return isBurnt;
	}

	@Override
	public long save() {
		lastUpdatedDate = Calendar.getInstance().getTime();
		return super.save();
	}

	public void setBurnDate(Date burnDate) {
		this.burnDate = burnDate;
	}

	public void setBurnt(boolean burnt) {
		isBurnt = burnt;
	}

	public void setLastUpdatedDate(Date lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}
}
