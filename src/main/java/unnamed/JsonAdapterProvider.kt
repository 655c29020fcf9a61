package unnamed

/**
 * Gives JSON adapters for model classes.
 */
typealias JsonAdapterProvider = com.squareup.moshi.Moshi
