package unnamed

/**
 * An analytics event the React Native checkout asks the app to track.
 */
class UseCaseParams(val action: ReactAction) : LogEvent() {

    /**
     * The event's name and its parameters, as the checkout sent them.
     */
    data class ReactAction(val eventName: String, val parameters: Map<String, Any>?)
}
