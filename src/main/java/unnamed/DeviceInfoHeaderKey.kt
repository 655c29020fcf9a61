/*
 * Wraps a device identifier string as a header named x-device-identifier, with equality and
 * hashing based only on that string, so two keys with the same identifier compare equal.
 */
package unnamed

class DeviceInfoHeaderKey(val deviceInfo: String) : HeaderBase(
    keyName = "x-device-identifier",
    headerValue = deviceInfo
) {
    override fun toString(): String = "HeaderDeviceInfoKey(deviceInfo=" + deviceInfo + ")"
    override fun hashCode(): Int = deviceInfo.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is DeviceInfoHeaderKey) {
                return false
            }
            if (deviceInfo != other.deviceInfo) {
                return false
            }
        }

        return true
    }
}
