package unnamed

/**
 * The store location attribute ("store_location"), as most events write it.
 */
typealias StoreLocationAttribute = StoreLocation
