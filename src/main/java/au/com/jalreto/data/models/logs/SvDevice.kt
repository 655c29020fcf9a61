/*
 * Holds the device identity attached to each log body: model, product and manufacturer strings,
 * plus an OS text that defaults to AndroidInfo.describeAndroidVersion(). getDevice fills the first
 * three from android.os.Build, while equals and hashCode compare only those three, so records from
 * one device match even when their OS text differs.
 */
package au.com.jalreto.data.models.logs

import android.os.Build
import unnamed.AndroidInfo

data class SvDevice(
    val deviceModel: String = "",
    val productName: String = "",
    val manufacturer: String = "",
    val os: String = AndroidInfo.describeAndroidVersion()
) {
    companion object {
        const val MODEL = "device_model"
        const val PRODUCT_NAME = "product_name"
        const val MANUFACTURER = "manufacturer"
        const val OS = "os"

        /**
         * Build is read on every call, and the os default is evaluated again for each new
         * instance.
         */
        fun getDevice(): SvDevice =
            SvDevice(
                deviceModel = Build.MODEL,
                productName = Build.PRODUCT,
                manufacturer = Build.MANUFACTURER
            )
    }

    // The os field is not part of equality
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is SvDevice) {
            deviceModel == other.deviceModel &&
                productName == other.productName &&
                manufacturer == other.manufacturer
        } else {
            false
        }
    }

    /**
     * Combines the same three fields as equals using the usual multiply-by-31 scheme, which keeps
     * equal devices hashing alike.
     */
    override fun hashCode(): Int {
        var result = deviceModel.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + manufacturer.hashCode()
        return result
    }
}
