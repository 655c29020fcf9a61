package unnamed

import java.util.concurrent.ScheduledExecutorService

/**
 * The scheduler thread shared by all Tealium routers, made on first use.
 */
object TealiumExecutors {
    @JvmField
    var scheduler: ScheduledExecutorService? = null
}
