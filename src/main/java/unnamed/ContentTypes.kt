package unnamed

/**
 * Content types the app sends and accepts.
 */
enum class ContentTypes(val value: String) {
    JSON("application/json")
}
