/*
 * A header named x-device-build-version that carries the OS version string.
 */
package unnamed

class HeaderDeviceOsVersion(
    val osVersion: String
): HeaderBase("x-device-build-version", osVersion) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HeaderDeviceOsVersion) return false

        if (osVersion != other.osVersion) return false

        return true
    }

    /**
     * Hashes only osVersion, matching equals so that equal headers hash alike.
     */
    override fun hashCode(): Int {
        return osVersion.hashCode()
    }

    override fun toString(): String {
        return "HeaderDeviceOsVersion(osVersion=$osVersion)"
    }
}
