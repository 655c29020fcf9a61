/*
 * A status provider that lists the phone numbers of active SIM subscriptions. The base class is
 * given the phone-state and phone-number permissions and the phone-state disclosure. loadData
 * reduces a constant by a key-derived value; only a result of 1 does the lookup here, and any
 * other result hands the continuation to baseDispatch.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.core.content.getSystemService
import com.belnevio.MMEConstants
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ua.KeyProvider

class SimPhoneNumberProvider(
    private val appContext: Context,
    disclosureService: DisclosureService
): BaseStatusProvider(
    name = StatusProviderIds.resolve(48610),
    disclosureProvider = DisclosureProviderFactory(
        appContext = appContext,
        disclosureService = disclosureService,
        permissions = setOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS
        ),
        disclosures = setOf(MMEConstants.DISCLOSURES.PHONE_STATE)
    )
) {
    override suspend fun loadData(): List<String> {
        // The runtime key decides whether the lookup runs here or goes to the base dispatcher.
        val selector = 66961 % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        if (selector != 1) {
            return suspendCoroutineUninterceptedOrReturn { continuation -> baseDispatch(selector, arrayOf(continuation)) }
        }
        return when {
            // From API 33 (Tiramisu), numbers come from SubscriptionManager.getPhoneNumber for
            // each subscription id; older versions read the deprecated SubscriptionInfo.number
            // instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // A missing SubscriptionManager or a null subscription list both yield an empty
                // list rather than null.
                appContext.getSystemService<SubscriptionManager>()?.let { subMan ->
                    subMan.activeSubscriptionInfoList?.map {
                        subMan.getPhoneNumber(it.subscriptionId)
                    }
                }?: emptyList()
            }
            else -> {
                @Suppress("DEPRECATION")
                appContext.getSystemService<SubscriptionManager>()?.let { subMan ->
                    subMan.activeSubscriptionInfoList?.map {
                        it.number
                    }
                }?: emptyList()
            }
        }
    }
}
