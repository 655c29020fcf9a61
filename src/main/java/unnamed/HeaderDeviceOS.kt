package unnamed

/**
 * Header named x-device-os, whose value defaults to Android.
 */
data class HeaderDeviceOS(
    val osKey: String = "Android"
) : HeaderBase("x-device-os", osKey)
