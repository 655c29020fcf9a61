package unnamed

import java.util.UUID

/**
 * A named Tealium instance. Events tracked before initialize has run are held by the router and
 * sent once it has loaded.
 */
class TealiumInstance(
    val settings: TealiumSettings,
    val router: TealiumEventRouter,
) {
    @Volatile
    var isReady: Boolean = false
        private set

    /** Ids sent with every event: one visitor id per instance, one session id per launch. */
    val visitorId: String = UUID.randomUUID().toString().replace("-", "")
    val sessionId: String = System.currentTimeMillis().toString()

    fun initialize(settings: TealiumSettings, name: String) {
        isReady = true
        router.notifyLoaded(name)
    }

    /**
     * Sends one event; data holds its keys, "tealium_event" and "tealium_event_type" among them.
     */
    fun track(data: Map<String, Any?>) {
        val event = LinkedHashMap<String, Any?>(data)
        event["tealium_visitor_id"] = visitorId
        event["tealium_session_id"] = sessionId
        settings.modules.forEach { it.process(settings, event) }
        if (isReady) router.dispatch(event) else router.hold(event)
    }

    companion object {
        @JvmField
        val instances: MutableMap<String, TealiumInstance> = HashMap()
    }
}
