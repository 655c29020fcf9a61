package unnamed

/**
 * The resources of the fuel price loading screen, as the home view model is built with them.
 */
class FuelPriceLoadingResourceProvider
