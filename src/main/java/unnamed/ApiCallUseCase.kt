/*
 * A use case whose execute ignores its Unit parameters and only awaits api.fetch().
 */
package unnamed

class ApiCallUseCase(
    syviRiaApi: SyviRiaApi
) : SuspendUseCase<Unit, Unit>(AppDispatchers.background) {

    val api = syviRiaApi

    override suspend fun execute(vararg parameters: Unit) {
        return callApi()
    }

    suspend fun callApi() {
        api.fetch()
    }
}
