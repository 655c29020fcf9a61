package unnamed

/**
 * Sends the app install's device UUID under "x-device-uuid".
 */
data class DeviceUuidHeader(val deviceUUID: String) : HeaderBase("x-device-uuid", deviceUUID)
