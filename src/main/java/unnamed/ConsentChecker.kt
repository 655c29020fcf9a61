/*
 * Reads a fixed set of telephony fields for a data source and reports whether a disclosure has
 * been declined. The consent check and both CellDataSource methods go through dispatch, which
 * picks a branch from an id modulo a divisor derived from KeyProvider.seed(). Field reads share
 * one TelephonyState per coroutine. It is looked up in, or created and saved into, the KeyedStore
 * carried in the calling coroutine's context, so pull must run in a coroutine whose context holds
 * that store for the state to be reused.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.belnevio.MMEConstants
import guard.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ConsentChecker(
    private val context: Context,
    private val disclosureService: DisclosureService
) : CellDataSource {
    /**
     * Each of these thirteen fields is matched by its own branch in dispatch. A field added here
     * without a matching branch falls to the else case and reads as null.
     */
    val supportedKeys: List<DataField> = listOf(
        FieldRegistry.lookup(17310),
        FieldRegistry.lookup(14),
        FieldRegistry.lookup(49705),
        FieldRegistry.lookup(45384),
        FieldRegistry.lookup(101548),
        FieldRegistry.lookup(32431),
        FieldRegistry.lookup(22695),
        FieldRegistry.lookup(8656),
        FieldRegistry.lookup(105858),
        FieldRegistry.lookup(106939),
        FieldRegistry.lookup(55100),
        FieldRegistry.lookup(73461),
        FieldRegistry.lookup(65902)
    )

    /**
     * Which id reaches which branch depends on the seed-derived divisor. Any remainder without a
     * branch returns null.
     */
    fun dispatch(elementId: Int, vararg args: Any?): Any? {
        when (elementId % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            3 -> {
                val consent = args[0] as MMEConstants.DISCLOSURES
                // The result is true only when the disclosure map maps this consent to false. A
                // missing map, a missing entry or a true entry all give false.
                val disclosureState = disclosureService.dispatch(34561) as Map<*, *>?
                return if (disclosureState != null) disclosureState[consent] == false else false
            }
            59 -> return supportedKeys
            66 -> {
                val key = args[0] as DataField
                val continuation = args[1] as Continuation<*>
                try {
                    // If the context holds no KeyedStore, existingState is null, and a new
                    // TelephonyState is built on every call without being cached.
                    val existingState = continuation.context[KeyedStore.Key]
                    val telephony = existingState?.dispatch(34565, StateKey.TELEPHONY) as TelephonyState?
                        ?: TelephonyState(this, context).also { state ->
                            existingState?.dispatch(44286, StateKey.TELEPHONY, state)
                        }

                    // Keys outside the list return null. Ten of the listed keys read the
                    // TelephonyManager; when it is null they skip their return and reach failure
                    // 21604 below.
                    when (key) {
                        FieldRegistry.lookup(17310) -> {
                            return telephony.dispatch(7563) as String?
                        }
                        FieldRegistry.lookup(14) -> {
                            return telephony.dispatch(16202) as String?
                        }
                        FieldRegistry.lookup(49705) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.mmsUAProfUrl
                            }
                        }
                        FieldRegistry.lookup(45384) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.mmsUserAgent
                            }
                        }
                        FieldRegistry.lookup(101548) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.networkCountryIso
                            }
                        }
                        FieldRegistry.lookup(32431) -> {
                            val sdkVersion = Build.VERSION.SDK_INT
                            if (telephony.getTelephonyManager() != null) {
                                // activeModemCount replaces phoneCount from API 30 (R), so older
                                // devices use the deprecated call.
                                return if (sdkVersion >= Build.VERSION_CODES.R) {
                                    telephony.getTelephonyManager()!!.activeModemCount
                                } else {
                                    @Suppress("DEPRECATION")
                                    telephony.getTelephonyManager()!!.phoneCount
                                }
                            }
                        }
                        FieldRegistry.lookup(22695) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.hasIccCard()
                            }
                        }
                        FieldRegistry.lookup(8656) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.isHearingAidCompatibilitySupported
                            }
                        }
                        FieldRegistry.lookup(105858) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.isNetworkRoaming
                            }
                        }
                        FieldRegistry.lookup(106939) -> {
                            if (telephony.getTelephonyManager() != null) {
                                val manager = telephony.getTelephonyManager()
                                // isSmsCapable is read only when 28081 modulo the seed-derived
                                // divisor is 1; otherwise smsCapable is null.
                                val smsCapable: Boolean? =
                                    if (28081 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) null
                                    else (manager as TelephonyManager).isSmsCapable
                                return smsCapable!!
                            }
                        }
                        FieldRegistry.lookup(55100) -> {
                            // A missing TelecomManager gives failure 81003, which differs from the
                            // 21604 shared by the TelephonyManager-based fields.
                            val telecom = telephony.dispatch(32404) as TelecomManager?
                                ?: return ApiResult.failure(81003)
                            return telecom.isTtySupported
                        }
                        FieldRegistry.lookup(73461) -> {
                            if (telephony.getTelephonyManager() != null) {
                                return telephony.getTelephonyManager()!!.isVoiceCapable
                            }
                        }
                        FieldRegistry.lookup(65902) -> {
                            if (telephony.getTelephonyManager() != null) {
                                @Suppress("DEPRECATION")
                                return telephony.getTelephonyManager()!!.isWorldPhone
                            }
                        }
                        else -> return null
                    }
                    // The telephony manager was not available for the requested field
                    return ApiResult.failure(21604)
                } catch (e: ResultException) {
                    // A ResultException thrown during a read yields its carried result only when
                    // 85321 modulo the divisor is 1; otherwise null is returned.
                    return if (85321 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) == 1) e.result else null
                }
            }
            else -> return null
        }
    }

    /**
     * The continuation is passed only so dispatch can read the KeyedStore from its context.
     * dispatch returns a plain value rather than suspending, so the result goes straight back to
     * the caller.
     */
    override suspend fun pull(key: DataField): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> dispatch(87546, key, continuation) }

    /**
     * The cast needs dispatch(89699) to land on the branch that returns supportedKeys. A null
     * result from any other branch would make the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun enumerate(): List<DataField> = dispatch(89699) as List<DataField>
}
