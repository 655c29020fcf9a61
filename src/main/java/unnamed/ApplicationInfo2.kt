package unnamed

import com.google.firebase.sessions.AndroidApplicationInfo
import com.google.firebase.sessions.LogEnvironment

/**
 * Represents application information, including application ID, device model, OS version, and Android-specific application info.
 *
 * @property appId The ID of the application.
 * @property deviceModel The model of the device the application is running on.
 * @property osVersion The operating system version of the device the application is running on.
 * @property androidAppInfo An instance of [AndroidAppInfo] that contains information specific to an Android application.
 */
internal data class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo
)  {

    // The fixed session SDK version and log environment take part in the hash
    override fun hashCode(): Int {
        // Each field's hash is added to the running total, which is then multiplied by 31. The
        // fixed SDK version and log environment add the same amount to every instance, so equal
        // values still hash equal.
        var hash = appId.hashCode() * 31
        hash = ((deviceModel.hashCode() + hash) * 31 + "2.0.0".hashCode()) * 31
        hash = (osVersion.hashCode() + hash) * 31
        hash = (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + hash) * 31
        return androidAppInfo.hashCode() + hash
    }

    /**
     * The printed name and the fixed SDK version and log environment are not properties of this
     * class.
     */
    override fun toString(): String =
        "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel + ", sessionSdkVersion=2.0.0, osVersion=" + osVersion +
            ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + androidAppInfo + ")"
}
