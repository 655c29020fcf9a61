/*
 * Converts a store record between JSON and SvStoreInfo for Moshi. fromJson walks the object once
 * and matches each key by its position in options into a local variable. It falls back to a second
 * options table for sap1_rev_name and skips any other unknown key. After the object closes it
 * checks the required values and picks one of two constructors, depending on whether openNext7Days
 * was seen; the reflective one is cached in constructorRef. toJson writes every property back
 * under the same keys, so its output can be read again by fromJson.
 */
package au.com.jalreto.data.models.fuels

import au.com.jalreto.data.models.storelocator.SvStoreHours
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvStoreInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SvStoreInfo>() {
  /**
   * Indexes 0 to 16 here are the branch numbers in fromJson's when, so inserting or reordering a
   * name shifts every later branch and both must change together. The JSON keys storeId and
   * restricted_pumps map to the properties id and restrictedPumps.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name", "location",
      "coordinates", "address", "phone", "allHours", "openNext7Days", "isActive", "isFuelStore",
      "hasKiosk", "features", "services", "fuelOptions", "fuelPrices", "atm", "restricted_pumps")

  /**
   * The store's name for the pump hint (sap1_rev_name), looked for among the names options lacks.
   */
  private val sap1RevNameOptions: JsonReader.Options = JsonReader.Options.of("sap1_rev_name")

  /**
   * This is the only string adapter whose result is kept when the JSON value is null; the trailing
   * name only labels lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "sap1RevName")

  /**
   * Shared by id, name and phone; a JSON null for any of them is rejected by the ?: throw in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "id")

  private val doubleArrayAdapter: JsonAdapter<DoubleArray> =
      moshi.adapter(DoubleArray::class.java, setOf(), "location")

  private val svCoordinateAdapter: JsonAdapter<SvCoordinate> =
      moshi.adapter(SvCoordinate::class.java, setOf(), "coordinates")

  private val svStoreAddressAdapter: JsonAdapter<SvStoreAddress> =
      moshi.adapter(SvStoreAddress::class.java, setOf(), "address")

  /**
   * Shared by all five booleans: allHours, isActive, isFuelStore, hasKiosk and atm.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "allHours")

  private val listOfSvStoreHoursAdapter: JsonAdapter<List<SvStoreHours>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SvStoreHours::class.java), setOf(),
      "openNext7Days")

  /**
   * Used for both features and fuelOptions, and each of them must be non-null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "features")

  /**
   * The three nullable list adapters let services, fuelPrices and restrictedPumps stay null both
   * when the key is absent and when its value is JSON null.
   */
  private val nullableListOfSvStoreServiceAdapter: JsonAdapter<List<SvStoreService>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SvStoreService::class.java),
      setOf(), "services")

  private val nullableListOfSvFuelPriceAdapter: JsonAdapter<List<SvFuelPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SvFuelPrice::class.java), setOf(),
      "fuelPrices")

  private val nullableListOfSvRestrictedPumpAdapter: JsonAdapter<List<SvRestrictedPump>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SvRestrictedPump::class.java),
      setOf(), "restrictedPumps")

  @Volatile
  private var constructorRef: Constructor<SvStoreInfo>? = null

  /**
   * Capacity 33 is the exact length of GeneratedJsonAdapter(SvStoreInfo): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SvStoreInfo").append(')')
    }

  /**
   * Every property starts as null, meaning not seen yet, and a duplicate key simply overwrites the
   * earlier value. A non-null property throws unexpectedNull when its key holds JSON null. It
   * throws missingProperty after the loop when its key never appeared, and both errors name the
   * property and the JSON key, for example id and storeId.
   */
  override fun fromJson(reader: JsonReader): SvStoreInfo {
    var id: String? = null
    var name: String? = null
    var location: DoubleArray? = null
    var coordinates: SvCoordinate? = null
    var address: SvStoreAddress? = null
    var phone: String? = null
    var allHours: Boolean? = null
    var openNext7Days: List<SvStoreHours>? = null
    var isActive: Boolean? = null
    var isFuelStore: Boolean? = null
    var hasKiosk: Boolean? = null
    var features: List<String>? = null
    var services: List<SvStoreService>? = null
    var fuelOptions: List<String>? = null
    var fuelPrices: List<SvFuelPrice>? = null
    var atm: Boolean? = null
    var restrictedPumps: List<SvRestrictedPump>? = null
    var sap1RevName: String? = null
    // Bit 7 stands for the eighth constructor argument, openNext7Days. Starting with every bit set
    // means its default is used until that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
            "storeId", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)

        2 -> location = doubleArrayAdapter.fromJson(reader) ?: throw unexpectedNull("location",
            "location", reader)

        3 -> coordinates = svCoordinateAdapter.fromJson(reader) ?:
            throw unexpectedNull("coordinates", "coordinates", reader)

        4 -> address = svStoreAddressAdapter.fromJson(reader) ?:
            throw unexpectedNull("address", "address", reader)

        5 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
            "phone", reader)

        6 -> allHours = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("allHours",
            "allHours", reader)

        7 -> {
          openNext7Days = listOfSvStoreHoursAdapter.fromJson(reader) ?:
              throw unexpectedNull("openNext7Days", "openNext7Days", reader)

          // The bit is cleared only after a non-null list was read: -1 and 0xffffff7f gives
          // 0xffffff7f, the value checked after the loop.
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> isActive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActive",
            "isActive", reader)

        9 -> isFuelStore = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isFuelStore", "isFuelStore", reader)

        10 -> hasKiosk = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasKiosk",
            "hasKiosk", reader)

        11 -> features = listOfStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("features", "features", reader)

        12 -> services = nullableListOfSvStoreServiceAdapter.fromJson(reader)
        13 -> fuelOptions = listOfStringAdapter.fromJson(reader) ?:
            throw unexpectedNull("fuelOptions", "fuelOptions", reader)

        14 -> fuelPrices = nullableListOfSvFuelPriceAdapter.fromJson(reader)
        15 -> atm = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("atm", "atm",
            reader)

        16 -> restrictedPumps = nullableListOfSvRestrictedPumpAdapter.fromJson(reader)
        -1 -> {
          // When selectName returns -1 the name is left unread, so it can be tried against the
          // second table. On a match the value is read, and continue bypasses the skip calls
          // below.
          if (reader.selectName(sap1RevNameOptions) == 0) {
            sap1RevName = nullableStringAdapter.fromJson(reader)
            continue
          }
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are equal only when openNext7Days was present, so every value is known and the
    // plain constructor is used. If the key was missing, mask0 is still -1 (0xffffffff) and the
    // else branch asks SvStoreInfo for its default.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SvStoreInfo(
          id = id ?: throw missingProperty("id", "storeId", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          location = location ?: throw missingProperty("location", "location", reader),
          coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates",
              reader),
          address = address ?: throw missingProperty("address", "address", reader),
          phone = phone ?: throw missingProperty("phone", "phone", reader),
          allHours = allHours ?: throw missingProperty("allHours", "allHours", reader),
          openNext7Days = openNext7Days as List<SvStoreHours>,
          isActive = isActive ?: throw missingProperty("isActive", "isActive", reader),
          isFuelStore = isFuelStore ?: throw missingProperty("isFuelStore", "isFuelStore",
              reader),
          hasKiosk = hasKiosk ?: throw missingProperty("hasKiosk", "hasKiosk", reader),
          features = features ?: throw missingProperty("features", "features", reader),
          services = services,
          fuelOptions = fuelOptions ?: throw missingProperty("fuelOptions", "fuelOptions",
              reader),
          fuelPrices = fuelPrices,
          atm = atm ?: throw missingProperty("atm", "atm", reader),
          sap1RevName = sap1RevName,
          restrictedPumps = restrictedPumps
      )
    } else {
      // Reflection with default parameters
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The types must list the 18 property types in the same order as the newInstance arguments
        // below, followed by the Int mask and the marker class. sap1RevName (String) comes before
        // restrictedPumps (List) here. Boolean::class.java and Int::class.java resolve to the
        // primitive types.
        localConstructor = SvStoreInfo::class.java.getDeclaredConstructor(
            String::class.java,
          String::class.java,
          DoubleArray::class.java,
          SvCoordinate::class.java,
          SvStoreAddress::class.java,
          String::class.java,
          Boolean::class.java,
          List::class.java,
          Boolean::class.java,
          Boolean::class.java,
          Boolean::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Boolean::class.java,
          String::class.java,
          List::class.java,
          Int::class.java,
          DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 is -1 here, so its set bit 7 tells the constructor to replace the null openNext7Days
      // with its default; the trailing null fills the marker slot.
      val result =
          localConstructor.newInstance(
          id ?: throw missingProperty("id", "storeId", reader),
          name ?: throw missingProperty("name", "name", reader),
          location ?: throw missingProperty("location", "location", reader),
          coordinates ?: throw missingProperty("coordinates", "coordinates", reader),
          address ?: throw missingProperty("address", "address", reader),
          phone ?: throw missingProperty("phone", "phone", reader),
          allHours ?: throw missingProperty("allHours", "allHours", reader),
          openNext7Days,
          isActive ?: throw missingProperty("isActive", "isActive", reader),
          isFuelStore ?: throw missingProperty("isFuelStore", "isFuelStore", reader),
          hasKiosk ?: throw missingProperty("hasKiosk", "hasKiosk", reader),
          features ?: throw missingProperty("features", "features", reader),
          services,
          fuelOptions ?: throw missingProperty("fuelOptions", "fuelOptions", reader),
          fuelPrices,
          atm ?: throw missingProperty("atm", "atm", reader),
          sap1RevName,
          restrictedPumps,
          mask0,
          null)
      return result
    }
  }

  /**
   * Throws instead of writing null, so callers with nullable values wrap the adapter with
   * nullSafe(). Keys are written in a fixed order, with restricted_pumps before sap1_rev_name, and
   * nullable properties are handed to their adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value_: SvStoreInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("location")
    doubleArrayAdapter.toJson(writer, value_.location)
    writer.name("coordinates")
    svCoordinateAdapter.toJson(writer, value_.coordinates)
    writer.name("address")
    svStoreAddressAdapter.toJson(writer, value_.address)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("allHours")
    booleanAdapter.toJson(writer, value_.allHours)
    writer.name("openNext7Days")
    listOfSvStoreHoursAdapter.toJson(writer, value_.openNext7Days)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("isFuelStore")
    booleanAdapter.toJson(writer, value_.isFuelStore)
    writer.name("hasKiosk")
    booleanAdapter.toJson(writer, value_.hasKiosk)
    writer.name("features")
    listOfStringAdapter.toJson(writer, value_.features)
    writer.name("services")
    nullableListOfSvStoreServiceAdapter.toJson(writer, value_.services)
    writer.name("fuelOptions")
    listOfStringAdapter.toJson(writer, value_.fuelOptions)
    writer.name("fuelPrices")
    nullableListOfSvFuelPriceAdapter.toJson(writer, value_.fuelPrices)
    writer.name("atm")
    booleanAdapter.toJson(writer, value_.atm)
    writer.name("restricted_pumps")
    nullableListOfSvRestrictedPumpAdapter.toJson(writer, value_.restrictedPumps)
    writer.name("sap1_rev_name")
    nullableStringAdapter.toJson(writer, value_.sap1RevName)
    writer.endObject()
  }
}
