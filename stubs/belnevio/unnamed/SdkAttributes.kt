// Stand-ins for the security/fraud SDK's attribute-collection support (package unnamed in this
// repo), outside code this repo doesn't hold: failure categories, collection requirements and the
// SDK logger. Only the members the app's SDK files use. The requirement table lives in the SDK,
// so looking one up fails; the logger writes to logcat.
package unnamed

import android.content.Context
import android.util.Log

/** Why an attribute could not be collected. */
enum class ErrorCode {
    GENERAL_ERROR,
    UNAVAILABLE,
    ANDROID_PERMISSION,
    ANDROID_FEATURE_MISSING,
    ANDROID_API_LEVEL,
}

/** Something the device must offer before an attribute is collected. */
sealed class Requirement

class FeatureRequirement(val name: String) : Requirement()

class ApiLevelRequirement(val min: Int?, val max: Int?) : Requirement()

/** The SDK's per-attribute requirement table. */
class AttributeConstraints {
    fun requirementsFor(attribute: String): Set<Requirement> =
        throw IllegalStateException("the security SDK core is not available")
}

fun Context.isFeatureAvailable(name: String): Boolean = packageManager.hasSystemFeature(name)

/** The SDK's logger. */
object Logger2 {
    private const val TAG = "belnevio"

    @JvmStatic fun warn(message: String) { Log.w(TAG, message) }
    @JvmStatic fun warnThrowable(error: Throwable) { Log.w(TAG, error) }
    @JvmStatic fun error(message: String) { Log.e(TAG, message) }
    @JvmStatic fun errorThrowable(error: Throwable) { Log.e(TAG, "", error) }
}
