package unnamed

import java.util.Calendar

/**
 * What the lifecycle of a Tealium instance starts from: its settings, the launch time and the
 * app version (null when it could not be read).
 */
class LifecycleData(
    val settings: TealiumSettings,
    val launchTime: Calendar,
    val versionName: String?,
)
