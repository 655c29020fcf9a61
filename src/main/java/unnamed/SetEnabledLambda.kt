/*
 * Passes the enabled flag to setEnabled on the client's dependencies and returns its result.
 */
package unnamed

class SetEnabledLambda(private val store: InMobileClient, private val enabled: Boolean) : suspend (LaunchScope) -> Any? {
    override suspend fun invoke(scope: LaunchScope): Any? {
        return InMobileClient.getDependencies(store).setEnabled(64812, enabled)
    }
}
