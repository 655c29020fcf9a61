package unnamed

import android.os.Build
import java.io.File

/**
 * Root detection run at start-up: a build signed with test keys, an su binary or a superuser app
 * on the device counts as rooted.
 */
object RootChecks {

    private val suPaths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su",
    )

    @JvmStatic
    fun isDeviceRooted(): Boolean {
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) {
            return true
        }
        return suPaths.any { File(it).exists() }
    }
}

/**
 * The root detector handed to the start-up check.
 */
typealias RootDetector = RootChecks
