/*
 * Suspending function object that gets a UserService from the sender through invokeMember, then
 * sends the payload with the API key.
 */
package unnamed

class CoroutineStateMachine(
    val sender: MultipartPayloadSender,
    val apiKey: String,
    val payload: ByteArray,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {

        val userService = MultipartPayloadSender.invokeMember(58323, sender) as UserService
        return userService.send(payload, apiKey)
    }
}
