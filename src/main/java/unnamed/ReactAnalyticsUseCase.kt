package unnamed

/**
 * Tracks the analytics events of the React Native checkout.
 */
class ReactAnalyticsUseCase(private val analytics: Analytics) {

    suspend fun callWithArgs(action: UseCaseParams.ReactAction) {
        analytics.trackEvent(action.eventName, action.parameters)
    }
}
