package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo

/** Represents the view state for a settings web item. */
data class SettingsWebItemViewState(
    /** Whether the item is enabled. */
    @JvmField val isEnabled: Boolean,
    val url: String? = null,
    /** The user's device information. */
    val info: UserDeviceInfo? = null
)
