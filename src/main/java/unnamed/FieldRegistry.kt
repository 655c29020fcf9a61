/*
 * Defines a fixed set of data-collection fields, each a DataField pairing a snake_case name with a
 * type from typeOf, and adds every one to a shared list as the object initializes. Both handing
 * out that list and resolving fields by number go through KeyProvider.keyValue(), which is XORed
 * with a constant to form a divisor. The list is released only when the modulo check against that
 * divisor passes. lookupField picks a field by the remainder of its argument, so the named
 * accessor functions, which pass fixed numbers, return a field that depends on the runtime key and
 * not on their names alone.
 */
package unnamed

import android.location.Location
import com.belnevio.MalwareLog
import com.belnevio.sse.models.AccelerometerData
import guard.KeyProvider
import kotlin.reflect.typeOf

object FieldRegistry {
    /**
     * Filled in declaration order by the init block; lookupField code 0x26 can append more, and no
     * code in this object removes entries.
     */
    val registry = ArrayList<DataField>()
    // The registry is only handed out while the runtime key check holds, null otherwise
    fun registeredFields() = registry.takeIf { 24877 % (0x8ee9e2e1.toInt() xor KeyProvider.keyValue()) == 0x25 }
    /**
     * Passes a fixed number whose remainder under the key-derived divisor decides which field, or
     * null, comes back, the same as the accessors at the end.
     */
    fun malwareReportField() = lookupField(0x12b91)
    /**
     * Declared without initializers so the init block can assign each one and add it to the
     * registry in the same expression.
     */
    val accelerometerSnapshot: DataField
    val accelerometerGyroData: DataField
    val displayInfo: DataField
    val fridaDetected: DataField
    val locationLastKnownGps: DataField
    val locationLastKnownNetwork: DataField
    val locationPolledGps: DataField
    val locationPolledNetwork: DataField
    val malwareReport: DataField
    val telephoneNumbers: DataField
    val cellTowerId: DataField
    val localAreaCode: DataField
    val mobileCountryCode: DataField
    val isoCountryCode: DataField
    val mobileNetworkCode: DataField
    val cellTowerLongitude: DataField
    val cellTowerLatitude: DataField
    val subscriberId: DataField
    val networkType: DataField
    val phoneType: DataField
    val simState: DataField
    val networkName: DataField
    val groupIdentifierLevel1: DataField
    val mmsUserAgentProfile: DataField
    val mmsUserAgent: DataField
    val networkCountryIso: DataField
    val phoneCount: DataField
    val hasIccCard: DataField
    val hearingAidCompatible: DataField
    val isNetworkRoaming: DataField
    val isSmsCapable: DataField
    val isTtyModeSupported: DataField
    val isVoiceCapable: DataField
    val isWorldPhone: DataField
    /**
     * Each line builds a field and adds it through registeredFields()!!. If the key check fails,
     * the first add throws NullPointerException and the object fails to initialize, so no field
     * becomes available. Registry order follows these lines, not the lookupField numbering.
     */
    init {
        accelerometerSnapshot = DataField("accelerometer_snapshot", typeOf<AccelerometerSnapshot>()).also(registeredFields()!!::add)
        accelerometerGyroData = DataField("accelerometer_gyro_data", typeOf<AccelerometerData>()).also(registeredFields()!!::add)
        displayInfo = DataField("display_info", typeOf<List<DisplayInfo>>()).also(registeredFields()!!::add)
        fridaDetected = DataField("frida_detected", typeOf<Boolean>()).also(registeredFields()!!::add)
        // The four location fields use a nullable Location type, so an absent location can be
        // recorded as null.
        locationLastKnownGps = DataField("location_last_known_gps", typeOf<Location?>()).also(registeredFields()!!::add)
        locationLastKnownNetwork = DataField("location_last_known_network", typeOf<Location?>()).also(registeredFields()!!::add)
        locationPolledGps = DataField("location_polled_gps", typeOf<Location?>()).also(registeredFields()!!::add)
        locationPolledNetwork = DataField("location_polled_network", typeOf<Location?>()).also(registeredFields()!!::add)
        malwareReport = DataField("malware_report", typeOf<MalwareLog>()).also(registeredFields()!!::add)
        telephoneNumbers = DataField("telephone_numbers", typeOf<List<String>>()).also(registeredFields()!!::add)
        cellTowerId = DataField("cell_tower_id", typeOf<Int?>()).also(registeredFields()!!::add)
        localAreaCode = DataField("local_area_code", typeOf<Int?>()).also(registeredFields()!!::add)
        mobileCountryCode = DataField("mobile_country_code", typeOf<String?>()).also(registeredFields()!!::add)
        isoCountryCode = DataField("iso_country_code", typeOf<String?>()).also(registeredFields()!!::add)
        mobileNetworkCode = DataField("mobile_network_code", typeOf<String?>()).also(registeredFields()!!::add)
        cellTowerLongitude = DataField("cell_tower_longitude", typeOf<Int?>()).also(registeredFields()!!::add)
        cellTowerLatitude = DataField("cell_tower_latitude", typeOf<Int?>()).also(registeredFields()!!::add)
        subscriberId = DataField("subscriber_id", typeOf<String?>()).also(registeredFields()!!::add)
        networkType = DataField("network_type", typeOf<String?>()).also(registeredFields()!!::add)
        phoneType = DataField("phone_type", typeOf<String?>()).also(registeredFields()!!::add)
        simState = DataField("sim_state", typeOf<String?>()).also(registeredFields()!!::add)
        networkName = DataField("network_name", typeOf<String?>()).also(registeredFields()!!::add)
        groupIdentifierLevel1 = DataField("group_identifier_level1", typeOf<String?>()).also(registeredFields()!!::add)
        mmsUserAgentProfile = DataField("mms_user_agent_profile", typeOf<String?>()).also(registeredFields()!!::add)
        mmsUserAgent = DataField("mms_user_agent", typeOf<String?>()).also(registeredFields()!!::add)
        networkCountryIso = DataField("network_country_iso", typeOf<String?>()).also(registeredFields()!!::add)
        phoneCount = DataField("phone_count", typeOf<Int?>()).also(registeredFields()!!::add)
        hasIccCard = DataField("has_icc_card", typeOf<Boolean?>()).also(registeredFields()!!::add)
        hearingAidCompatible = DataField("hearing_aid_compatible", typeOf<Boolean?>()).also(registeredFields()!!::add)
        isNetworkRoaming = DataField("is_network_roaming", typeOf<Boolean?>()).also(registeredFields()!!::add)
        isSmsCapable = DataField("is_sms_capable", typeOf<Boolean?>()).also(registeredFields()!!::add)
        isTtyModeSupported = DataField("is_tty_mode_supported", typeOf<Boolean?>()).also(registeredFields()!!::add)
        isVoiceCapable = DataField("is_voice_capable", typeOf<Boolean?>()).also(registeredFields()!!::add)
        isWorldPhone = DataField("is_world_phone", typeOf<Boolean?>()).also(registeredFields()!!::add)
    }
    // The index is reduced by a runtime key before dispatch; 0x26 registers a new field named by the first argument
    fun lookupField(idx: Int, vararg name: Any?): DataField? = when (idx.rem(0x8ee9e2e1.toInt() xor KeyProvider.keyValue())) {
        // Remainders 0x1 to 0x22 cover all 34 declared fields, each exactly once, in an order that
        // differs from the init block.
        0x1 -> accelerometerGyroData
        0x2 -> accelerometerSnapshot
        0x3 -> displayInfo
        0x4 -> fridaDetected
        0x5 -> locationLastKnownGps
        0x6 -> locationLastKnownNetwork
        0x7 -> locationPolledGps
        0x8 -> locationPolledNetwork
        0x9 -> malwareReport
        0xa -> telephoneNumbers
        0xb -> cellTowerId
        0xc -> cellTowerLatitude
        0xd -> cellTowerLongitude
        0xe -> groupIdentifierLevel1
        0xf -> hasIccCard
        0x10 -> hearingAidCompatible
        0x11 -> isoCountryCode
        0x12 -> isNetworkRoaming
        0x13 -> isSmsCapable
        0x14 -> isTtyModeSupported
        0x15 -> isVoiceCapable
        0x16 -> isWorldPhone
        0x17 -> localAreaCode
        0x18 -> mmsUserAgent
        0x19 -> mmsUserAgentProfile
        0x1a -> mobileCountryCode
        0x1b -> mobileNetworkCode
        0x1c -> networkCountryIso
        0x1d -> networkName
        0x1e -> networkType
        0x1f -> phoneCount
        0x20 -> phoneType
        0x21 -> simState
        0x22 -> subscriberId
        // Reads name[0] as a String, so a call with no extra argument, or with a non-String first
        // argument, throws. Each match builds a fresh DataField with a null type and appends it.
        // Repeated calls with the same name therefore leave duplicate entries in the registry.
        // This path also depends on the registeredFields check passing.
        0x26 -> (name[0] as String).let { nm -> DataField(nm, null).also(registeredFields()!!::add) }
        else -> null
    }
    /**
     * Each accessor returns whatever lookupField gives for its fixed number, which is null when
     * the remainder falls outside the mapped cases, so callers must handle a null result.
     */
    fun locationLastKnownGpsField() = lookupField(0x1a1ad)
    fun cellTowerLatitudeField() = lookupField(0x5034)
    fun locationLastKnownNetworkField() = lookupField(0xc216)
    fun displayInfoField() = lookupField(0x1993b)
    fun mobileCountryCodeField() = lookupField(0x12fda)
    fun cellTowerLongitudeField() = lookupField(0xf4bd)
    fun cellTowerIdField() = lookupField(0x1a1b3)
    fun localAreaCodeField() = lookupField(0x7a6f)
}
