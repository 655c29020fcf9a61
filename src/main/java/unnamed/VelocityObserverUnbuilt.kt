package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo

// The case of VelocityObserver that no code of this app constructs: a Velocity deep-link event
// (VelocityDeepLinkData exists nowhere; this version's Velocity screen tracks no such event). Kept
// as it was; this file stays out of the build.

// onChanged, kind 4 and up
private fun VelocityObserver.case4(value: Any?) {
        when (typeOfStuff) {
            else -> {
                // Null device info still sends the event, with empty contact and loyalty ids.
                val value = value as UserDeviceInfo?
                fragment.analytics.track(
                    VelocityDeepLinkData(
                        contactId = value?.contactId.orEmpty(),
                        loyaltyNo = value?.loyaltyId.orEmpty()
                    )
                )
            }
        }
}
