package unnamed

/**
 * The React Native bridge's event hub (its state and event flows and its header use case), under
 * the name the application and the React Native package take it by.
 */
typealias EventManager = ReactBridgeViewModel
