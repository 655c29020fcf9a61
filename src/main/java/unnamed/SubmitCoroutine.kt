/*
 * Sends a React action to the bridge view model's analytics use case.
 */
package unnamed

class SubmitCoroutine(
    private val owner: ReactBridgeViewModel,
    private val action: UseCaseParams.ReactAction
) {
    suspend fun submit() {
        owner.reactAnalyticsUseCase.callWithArgs(action)
    }

}
