package unnamed

/**
 * An activity that hosts injected screens.
 */
interface ActivityHost
