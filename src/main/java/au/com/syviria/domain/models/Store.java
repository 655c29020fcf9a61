/*
 * Finds and ranks locally stored stores and answers per-store questions about location and fuel.
 * Rows come from the Sugar ORM table. The radius search scans every store, computes a haversine
 * distance from the given location, and filters by fuel code. It then sorts by distance, trims the
 * list, and reloads the kept rows by store number. Fuel prices are read from FuelPrice rows
 * sharing this store's number, and the first result is cached on the instance. Distances for
 * display use Android's Location measurement instead of the haversine formula.
 */
package au.com.syviria.domain.models;

import android.location.Location;
import android.util.Pair;

import au.com.syviria.api.tsapi.responses.models.CheapestFuelTypeStore;
import au.com.syviria.map.StoreModel;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.DbCopier;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 *  Stores in Orm db
 */
public class Store extends SugarRecord implements Serializable {
	/**
	 * Multiplier from degrees to radians, used with the earth radius below to turn the haversine
	 * angle into metres.
	 */
	static final double DEG_TO_RAD_VAL = 0.01745329252;
	static final int EARTH_RADIUS_IN_METRES = 6371000;
	private static final String address1PropName = "ADDRESS1";
	private static final String address2PropName = "ADDRESS2";
	private static final String suburbPropName = "SUBURB";
	private static final String statePropName = "STATE";
	private static final String postcodePropName = "POST_CODE";
	private static final String latitudePropName = "LATITUDE";
	private static final String longitudePropName = "LONGITUDE";
	private static final String storeNumberPropName = "STORE_NUMBER";
	private static final String storeNamePropName = "NAME";
	private static final String openingHoursPropName = "OPENING_HOURS";
	private static final String allHoursPropName = "ALL_HOURS";

	private static final String fuelUlp		  = "FUEL_ULP";
	private static final String fuelPulp      = "FUEL_PULP";
	private static final String fuelPulp98    = "FUEL_PULP98";
	private static final String fuelE10       = "FUEL_E10";
	private static final String fuelDiesel    = "FUEL_DEISEL";
	private static final String fuelLpg  	  = "FUEL_LPG";
	private static final String idPropName = "ID";

	/**
	 * Returns the first row whose store number matches, or null when none does; getIdByStoreNumber
	 * relies on that null.
	 */
	public static Store findByStoreNumber(String storeNumber) {
		return Select.from(Store.class).where(Condition.prop("Store_Number").eq(storeNumber)).first();
	}

	/**
	 * Builds one SQL placeholder per incoming store and binds each store number as a string, so
	 * numbers with no local row are simply absent from the result.
	 */
	public static List<Store> findStoresFromCheapestFuelTypeStore(CheapestFuelTypeStore[] stores) {
		String[] storesNumbers = new String[stores.length];

		for (int i = 0; i < stores.length; i++) {
			storesNumbers[i] = String.valueOf(stores[i].getStoreNumber());
		}

		List<Store> storesFromDb = find(Store.class, String.format("Store_Number IN (%s)", DbCopier.makePlaceholders(storesNumbers.length)), storesNumbers);

		return storesFromDb;
	}

	/**
	 *
	 * @param maxRadius : The maximum distance radius to search in km
	 * @return A list of at most 1 store, or null if there are no stores
	 */
	public static List<Store> findStoresWithinRadius(Location location, int maxRadius) {
		// Passes -1 to skip the fuel filter and 1 to keep only the nearest store inside the
		// radius.
		return findStoresWithinRadius(-1, 1, location, maxRadius);
	}

	/**
	 * Loads every store, copies its display fields into a StoreModel with loc attached, then sorts
	 * the markers by StoreModel's own ordering.
	 */
	public static List<StoreModel> getMarkerDataList(LatLng loc) {
		List<StoreModel> markerList = new ArrayList<>();

		Iterator<Store> stores = findAll(Store.class);
		Store d;
		while(stores.hasNext()) {
			d = stores.next();
			long id = d.getId();
			String name = d.Name;
			String storeNumber = d.StoreNumber;
			String address1 = d.Address1;
			String address2 = d.Address2;
			String suburb = d.Suburb;
			String state = d.State;
			String postCode = d.PostCode;
			double latitide = d.Latitude;
			double longitude = d.Longitude;
			String openingHours = d.OpeningHours;
			boolean allHours = d.AllHours;
			// Same test as hasFuel(): true when the store sells at least one of the six fuels.
			boolean hasFuel = (d.FuelDeisel || d.FuelE10 || d.FuelLpg || d.FuelPulp || d.FuelPulp98 || d.FuelUlp);

			StoreModel marker = new StoreModel(id, name, storeNumber, address1, address2, suburb, state, postCode, latitide, longitude, openingHours, allHours, hasFuel);
			marker.setLocation(loc);
			markerList.add(marker);
		}

		Collections.sort(markerList);

		return markerList;
	}

	/**
	 * Returns null for a null location or an empty table. Otherwise it returns a list, possibly
	 * empty, of stores inside maxRadius km that pass the fuel filter, nearest first, cut to
	 * maxStations entries; maxStations must be zero or more.
	 */
	public static List<Store> findStoresWithinRadius(int fuelProductType, int maxStations, Location location, int maxRadius) {
		if (location == null) {
			return null;
		}

		// Converted once outside the loop, since each haversine term needs the origin latitude in
		// radians.
		double latAr = location.getLatitude() * DEG_TO_RAD_VAL;
		Iterator<Store> allStores = findAll(Store.class);
		if (allStores == null || !allStores.hasNext())
			return null;
		// Only store number and distance are kept while scanning, so full rows are fetched just
		// for the survivors.
		List<Pair<String, Double>> stores = new ArrayList<Pair<String, Double>>();
		while (allStores.hasNext()) {
			double distance;
			Store store = allStores.next();
			double storeLat = store.Latitude;

			// haversine distance in metres
			double deltaLat = (storeLat - location.getLatitude()) * DEG_TO_RAD_VAL;
			double deltaLon = (store.Longitude - location.getLongitude()) * DEG_TO_RAD_VAL;

			// Worked example: a store 0.01 degrees north at the same longitude gives deltaLat
			// about 0.0001745 rad and deltaLon 0, so c is about 0.0001745 and distance about 1112
			// metres.
			double a = Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) + Math.cos(latAr) * Math.cos(storeLat * DEG_TO_RAD_VAL) * (Math.sin(deltaLon / 2) * Math.sin(deltaLon / 2));
			double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
			distance = EARTH_RADIUS_IN_METRES * c;

			// Starts true so that fuelProductType -1, or any code outside 52 to 57, keeps every
			// store; each listed code instead keeps only stores whose matching fuel flag is set.
			boolean filtered = true;

			if (fuelProductType != -1) {
				switch (fuelProductType) {
					case 52:
						filtered = store.FuelUlp;
						break;
					case 53:
						filtered = store.FuelDeisel;
						break;
					case 54:
						filtered = store.FuelLpg;
						break;
					case 55:
						filtered = store.FuelPulp;
						break;
					case 56:
						filtered = store.FuelPulp98;
						break;
					case 57:
						filtered = store.FuelE10;
						break;
					default:
						break;
				}
			}

			// maxRadius is in kilometres and distance in metres; with maxRadius 5 the bound is
			// 5000, so a store at 4999.9 m is kept and one at exactly 5000 m is not.
			if (distance < maxRadius * 1000 && filtered) {
				stores.add(new Pair<String, Double>(store.StoreNumber, distance));
			}
		}

		// Ascending distance puts the nearest store first, so trimming below drops the farthest
		// ones.
		Collections.sort(stores, new Comparator<Pair<String, Double>>() {
			@Override
			public int compare(Pair<String, Double> lhs, Pair<String, Double> rhs) {
				return lhs.second.compareTo(rhs.second);
			}
		});

		if (stores.size() > maxStations)
			stores = stores.subList(0, maxStations);
		List<Store> rs = new ArrayList<Store>();
		for (Pair<String, Double> v : stores) {
			// One query per kept store; the result keeps distance order because rows are appended
			// in the sorted sequence.
			Store s = Select.from(Store.class).where(Condition.prop("STORE_NUMBER").eq(v.first)).first();
			rs.add(s);
		}
		return rs;
	}


	@Expose
	public boolean Active;

	@Expose
	public String Address1;

	@Expose
	public String Address2;

	@Expose
	public boolean AllHours;

	@Expose
	public boolean BankWest;

	@Expose
	public String Center;

	@Expose
	public String Extra;

	// fuel properties
	@Expose
	public boolean FuelDeisel;

	@Expose
	public boolean FuelE10;

	@Expose
	public boolean FuelLpg;

	@Expose
	public boolean FuelPulp;

	@Expose
	public boolean FuelPulp98;

	@Expose
	public boolean FuelUlp;

	/**
	 * Gson reads and writes this field under the key is_deleted rather than the field name.
	 */
	@Expose
	@SerializedName("is_deleted")
	public boolean IsDeleted;

	@Expose
	public double Latitude;

	@Expose
	public double Longitude;

	@Expose
	public String Name;

	@Expose
	public String OpeningHours;

	//opt properties - optional services
	@Expose
	public boolean OptAuspostParcelLockers;

	@Expose
	public boolean OptBenJerry;

	@Expose
	public boolean OptCarWash;

	@Expose
	public boolean OptEnviroBank;

	@Expose
	public boolean OptKrispyKreme;

	@Expose
	public boolean OptLotto;

	@Expose
	public boolean OptMelbHelmet;

	@Expose
	public boolean OptMoneyGram;

	@Expose
	public boolean OptMrsFields;

	@Expose
	public boolean OptTrailerMyst;

	@Expose
	public boolean OptTrailerUhaul;

	@Expose
	public String Phone;

	@Expose
	public String PostCode;

	@Expose
	public int SlurpeeBarrels;

	@Expose
	public String State;

	@Expose
	public String StoreNumber;

	@Expose
	public String Suburb;

	/**
	 * Not persisted; filled on the first getFuelPrices call and reused by later calls on this
	 * instance.
	 */
	@Ignore
	private List<FuelPrice> fuelPrices;

	/**
	 * Builds a Location for this store with the user's provider and lets Android measure the
	 * distance in metres.
	 */
	public float getDistanceToLocation(Location userLocation) {
		return userLocation.distanceTo(getLocation(userLocation.getProvider()));
	}

	/**
	 * Same distance as getDistanceToLocation, passed to DaysOfWeekCodec.formatDistance for
	 * display.
	 */
	public String getDistanceToLocationString(Location userLocation) {
		String distStr = DaysOfWeekCodec.formatDistance(Float.valueOf
				(userLocation.distanceTo(getLocation(userLocation.getProvider()))));

		return distStr;
	}

	/**
	 * Queries only while the cache is null, so prices changed in the database after the first call
	 * are not seen by this instance.
	 */
	public List<FuelPrice> getFuelPrices() {
		if (fuelPrices != null) {
			return fuelPrices;
		}

		fuelPrices = find(FuelPrice.class, "Store_Number = ?", StoreNumber);

		return fuelPrices;
	}

	/**
	 * Looks the row up again by store number and returns 0 when none matches.
	 */
	public Long getIdByStoreNumber() {
		Store store = findByStoreNumber(StoreNumber);
		return (store != null) ? store.getId() : 0L;
	}

	public double getLatitude() {
		return Latitude;
	}

	public Location getLocation(String provider)
	{
		Location storeLocation = new Location(provider);
		storeLocation.setLatitude(Latitude);
		storeLocation.setLongitude(Longitude);

		return storeLocation;
	}

	public double getLongitude() {
		return Longitude;
	}

	public boolean hasFuel() {
		return FuelDeisel || FuelE10 || FuelLpg || FuelPulp || FuelPulp98 || FuelUlp;
	}

	/**
	 * Unlike the boolean fuel flags, this checks that FuelPrice holds at least one row for the
	 * given ean at this store.
	 */
	public boolean hasFuelType(int ean) {
		long recCount = count(FuelPrice.class, "ean = ? and store_number = ?", new String[] {String.valueOf(ean), StoreNumber});
		return (recCount > 0);
	}
}
