/*
 * Answers device telephony fields from TelephonyManager: operator code parts, SIM country, network
 * operator name, and phone type and SIM state as text. Each request is matched against fields
 * looked up from FieldRegistry. GSM phones supply SIM data only when the SIM is ready, while CDMA
 * phones read system properties through reflection.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

class TelephonyInfo(appContext: Context) : CellDataSource {
    override val keys = listOf(
        FieldRegistry.lookupField(71297),
        FieldRegistry.mobileCountryCodeField(),
        FieldRegistry.lookupField(89667),
        FieldRegistry.lookupField(105869),
        FieldRegistry.lookupField(23792),
        FieldRegistry.lookupField(12993),
    )

    /**
     * Null if the service is unavailable; every branch then returns null or "Unknown".
     */
    private val telephony: TelephonyManager? = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    override suspend fun fetchInfo(xv: DataField): Any? = with(telephony) {
        when {
            // The operator numeric string is split into a three-digit country code and the rest.
            // For example, 50501 gives 505 here and 01 in the later branch.
            xv == FieldRegistry.mobileCountryCodeField() -> simOperatorDigits()?.substring(0, 3)
            xv == FieldRegistry.lookupField(71297) -> when {
                this != null && phoneType == TelephonyManager.PHONE_TYPE_GSM && simState == TelephonyManager.SIM_STATE_READY -> simCountryIso
                this != null && phoneType == TelephonyManager.PHONE_TYPE_CDMA -> getSystemProperty("gsm.operator.iso-country")
                else -> null
            }
            xv == FieldRegistry.lookupField(89667) -> simOperatorDigits()?.substring(3)
            xv == FieldRegistry.lookupField(23792) -> when (this?.phoneType) {
                TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
                TelephonyManager.PHONE_TYPE_GSM -> "GSM"
                TelephonyManager.PHONE_TYPE_SIP -> "SIP"
                else -> "Unknown"
            }
            xv == FieldRegistry.lookupField(12993) -> when (this?.simState) {
                TelephonyManager.SIM_STATE_ABSENT -> "Absent"
                TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "Network Locked"
                TelephonyManager.SIM_STATE_PIN_REQUIRED -> "Pin Required"
                TelephonyManager.SIM_STATE_PUK_REQUIRED -> "Puk Required"
                TelephonyManager.SIM_STATE_READY -> "Ready"
                else -> "Unknown"
            }
            xv == FieldRegistry.lookupField(105869) -> this?.networkOperatorName
            else -> null
        }
    }

    /**
     * Any string of length 3 or less becomes null, so both substring calls stay in range and the
     * remainder is never empty.
     */
    private fun TelephonyManager?.simOperatorDigits(): String? = when {
        this != null && phoneType == TelephonyManager.PHONE_TYPE_GSM && simState == TelephonyManager.SIM_STATE_READY -> simOperator
        this != null && phoneType == TelephonyManager.PHONE_TYPE_CDMA -> getSystemProperty("ro.cdma.home.operator.numeric")
        else -> null
    }?.takeIf { it.length > 3 }

    private fun getSystemProperty(key: String): String? {
        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
        // Reflective call to the static get; any reflection failure propagates to fetchInfo's
        // caller.
        return systemPropertiesClass.getMethod("get", String::class.java).invoke(systemPropertiesClass, key) as? String
    }
}
