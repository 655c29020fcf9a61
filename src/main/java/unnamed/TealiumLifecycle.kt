package unnamed

/**
 * Lifecycle of one Tealium instance; instances are kept by instance name.
 */
class TealiumLifecycle(
    val data: LifecycleData,
    val store: LifecycleStore,
    val settings: TealiumSettings,
) {
    companion object {
        @JvmField
        val instances: MutableMap<String, TealiumLifecycle> = HashMap()
    }
}
