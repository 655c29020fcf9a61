/*
 * Holds sync timestamps; getSyncSettings returns the first stored row or, when none exists, a new
 * unsaved instance with zero values.
 */
package au.com.syviria.domain.models;

import com.orm.SugarRecord;
import com.orm.query.Select;

public class SyncSettings extends SugarRecord {

	public int lastStoreSyncDateSecs;
	public long lastOffersSyncDateMills;

	public SyncSettings() {
		// default constructor
	}

	public static SyncSettings getSyncSettings() {
		SyncSettings rs = Select.from(SyncSettings.class).first();
		if(rs == null) {
			rs =  new SyncSettings();
		}
		return rs;
	}
}
