package unnamed

/**
 * The payment components' provider the home view model is built with.
 */
class ComponentFactory2
