package unnamed

/**
 * Builds an image loader, here with the cache the screen gives it.
 */
typealias ImageLoaderBuilder = com.squareup.picasso.Picasso.Builder
