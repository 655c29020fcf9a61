/*
 * Passes the held parameter map to the push handler when invoked.
 */
package unnamed

class ParamsSubmitter(
    val handler: PushNotificationHandler,
    val params: Map<String, String>
) {
    suspend fun LaunchScope.invoke() {
        handler.handlePushMessage(params)
    }
}
