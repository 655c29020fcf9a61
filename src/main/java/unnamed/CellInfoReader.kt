/*
 * Reads a cell id, an area code, the two parts of a network code and one lookup field from the
 * telephony service, returning a coded value instead when access is blocked. readValue checks
 * permissions and disclosures before it touches telephony, then takes a TelephonyCellReader from
 * the coroutine context's KeyedStore or builds a new one, and picks the value by field.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.TelephonyManager
import com.belnevio.MMEConstants
import kotlin.coroutines.coroutineContext

/** Reads cell identity and network values, gated on location permissions and disclosures. */
class CellInfoReader(
    private val appContext: Context,
    private val disclosureService: DisclosureService,
) : DataFieldSource {

    private val supportedTypes = listOf<DataField>(
        FieldRegistry.cellIdField(),
        FieldRegistry.areaCodeField(),
        FieldRegistry.networkCodeSecondField(),
        FieldRegistry.networkCodeFirstField(),
        FieldRegistry.lookupField(87514),
    )

    override suspend fun readValue(field: DataField): Any? {
        // Coarse location is checked before fine, so a device with neither permission gets the
        // coarse-location code.
        if (!appContext.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return EncodedValues.get(93963)
        }
        if (!appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return EncodedValues.get(16204)
        }
        // Only an explicit false in the disclosure map blocks the read; a null map or a missing
        // key lets it continue.
        if (isDisclosureDenied(MMEConstants.DISCLOSURES.LOCATION)) return EncodedValues.get(48601)

        val host = coroutineContext[KeyedStore.Key]
        val cached = host?.dispatch(34565, ContextKey2) as TelephonyCellReader?
        val telephony: TelephonyCellReader = when {
            // A new reader is built when the coroutine context has no KeyedStore or the store
            // returns no cached reader.
            host == null || cached == null -> {
                val manager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: return EncodedValues.get(58325)
                TelephonyCellReader(manager).also { host?.dispatch(44286, ContextKey2, null) }
            }
            else -> cached
        }

        return when (field) {
            FieldRegistry.cellIdField() -> {
                // GSM identity wins; CDMA is read only when GSM is null, and a null CDMA ends the
                // read with null.
                val gsm = telephony.read(20523) as CellIdentityGsm?
                if (gsm != null) gsm.cid
                else {
                    val cdma = telephony.read(42122) as CellIdentityCdma? ?: return null
                    cdma.basestationId
                }
            }
            FieldRegistry.areaCodeField() -> {
                val gsm = telephony.read(20523) as CellIdentityGsm?
                if (gsm != null) gsm.lac
                else {
                    val cdma = telephony.read(42122) as CellIdentityCdma? ?: return null
                    cdma.systemId
                }
            }
            FieldRegistry.networkCodeFirstField() -> {
                // Both network code fields read the same pair; each part is cast to Int?, so a
                // part of another type throws ClassCastException.
                val pair = telephony.read(65884) as Pair<*, *>? ?: return null
                pair.first as Int?
            }
            FieldRegistry.networkCodeSecondField() -> {
                val pair = telephony.read(65884) as Pair<*, *>? ?: return null
                pair.second as Int?
            }
            FieldRegistry.lookupField(87514) -> {
                // This field also needs the phone-state disclosure, which is checked only here,
                // after the location checks have passed.
                if (isDisclosureDenied(MMEConstants.DISCLOSURES.PHONE_STATE)) EncodedValues.get(39962)
                else telephony.read(65886) as String?
            }
            else -> null
        }
    }

    override fun getSupportedTypes(): List<DataField> = supportedTypes

    private fun isDisclosureDenied(disclosure: MMEConstants.DISCLOSURES): Boolean {
        val map = disclosureService.dispatch(34561) as Map<MMEConstants.DISCLOSURES, Boolean>?
        return map?.get(disclosure) == false
    }
}
