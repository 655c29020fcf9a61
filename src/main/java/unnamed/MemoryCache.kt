package unnamed

/**
 * The image loader's in-memory cache of decoded bitmaps.
 */
typealias MemoryCache = com.squareup.picasso.LruCache
