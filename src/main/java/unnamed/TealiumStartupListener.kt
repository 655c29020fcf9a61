package unnamed

/**
 * Once the instance has loaded, sends the events that were tracked before it was ready.
 */
class TealiumStartupListener(
    val settings: TealiumSettings,
    val router: TealiumEventRouter,
) : TealiumEventRouter.Listener {
    override fun onLoaded(instanceName: String) {
        router.flush()
    }
}
