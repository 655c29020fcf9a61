/*
 * Fills kotlinx.serialization JSON builders with device data. Kind 0 writes the OS API level and
 * then nests a second instance with kind 1 to build the permissions array. Kind 1 adds one object
 * per permission name that the collector returns.
 */
package unnamed

import android.os.Build
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

// kind 0 fills the device info object, any other kind fills the permissions array
class DeviceInfoJsonBuilder(
    @JvmField val collector: DeviceInfoCollector,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> addDeviceInfo(value as JsonObjectBuilder)
            else -> addPermissions(value as JsonArrayBuilder)
        }
    }

    private fun addDeviceInfo(builder: JsonObjectBuilder) {
        builder.put("os_api_level", Build.VERSION.SDK_INT)
        // The nested builder shares the same collector, so the object and its array read from one
        // source.
        builder.putJsonArray("permissions_list", DeviceInfoJsonBuilder(collector, 1))
    }

    private fun addPermissions(builder: JsonArrayBuilder) {
        // The collector resolves the permission names listed under "permissions_list"
        for (permission in DeviceInfoCollector.staticDispatch(102604, collector) as List<String>) {
            // The fields of each element are written by CallbackLambda with code 20, and an empty
            // list gives an empty array.
            builder.addJsonObject { CallbackLambda(20, permission, collector).invoke(this) }
        }
    }
}
