package unnamed

/**
 * An event of a React Native view: the checkout's action message, whose title names the component
 * and whose type names the event.
 */
typealias ReactEvent = GetActionComp
