/*
 * Use case whose suspending call ignores its arguments and returns bf6 wrapping a
 * ReserveStorageSpotCoroutine bound to itself.
 */
package unnamed

class SyviRiaApiCallUseCase(
    val syviRiaApi: SyviRiaApi
) : ArgumentHolder(
    x31.d
) {
    override suspend fun callSuspend(args: Array<kotlin.String>): kotlin.Any? {
        val parameters = args as Array<String>
        return bf6(ReserveStorageSpotCoroutine(this, null))
    }
}
