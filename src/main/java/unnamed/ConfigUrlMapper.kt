/*
 * Maps user device info or remote config into a settings web item view state, choosing the source
 * by the kind fixed at construction. Kind 0 enables the item only for a non-blank customer name.
 * Kinds 1 and 2 take the FAQ or privacy URL, and any other kind takes the global terms URL; each
 * enables the item only when that URL is valid. The companion holds one shared instance per kind.
 */
package unnamed

import android.webkit.URLUtil
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.device.UserDeviceInfo
import kotlin.jvm.internal.Lambda

class ConfigUrlMapper(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun map(config: RemoteConfig): SettingsWebItemViewState {
        return when (this.kind) {
            1 -> SettingsWebItemViewState(URLUtil.isValidUrl(config.faqUrl), config.faqUrl)
            2 -> SettingsWebItemViewState(URLUtil.isValidUrl(config.privacyUrl), config.privacyUrl)
            else -> {
                // Uses the terms entry of the "global" feature
                val cond = config.termsCondList.firstOrNull { it.feature == "global" }
                // With no global entry, cond and url are null, and isValidUrl gives false for a
                // null URL.
                val url = cond?.url
                SettingsWebItemViewState(URLUtil.isValidUrl(url), url)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val userInfo = input as UserDeviceInfo?
                val customerName = userInfo?.customerName
                // A null info, a null name or a whitespace-only name all give false.
                val isEnabled = if (customerName == null || customerName.isBlank()) false else true
                SettingsWebItemViewState(isEnabled, info = userInfo)
            }
            1 -> map(input as RemoteConfig)
            2 -> map(input as RemoteConfig)
            else -> map(input as RemoteConfig)
        }
    }

    companion object {
        @JvmField
        val USER_INFO = ConfigUrlMapper(0)

        @JvmField
        val FAQ = ConfigUrlMapper(1)

        @JvmField
        val PRIVACY = ConfigUrlMapper(2)

        @JvmField
        val TERMS = ConfigUrlMapper(3)
    }
}
