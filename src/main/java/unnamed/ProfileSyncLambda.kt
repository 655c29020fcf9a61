/*
 * Returns the result of execute(23775) on the given InMobileClient.
 */
package unnamed

class ProfileSyncLambda(val inMobile: InMobileClient) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = inMobile.execute(23775)
}
