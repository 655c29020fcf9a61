package unnamed

/**
 * Accept values of the checkout's messages; the default is the JSON content type.
 */
enum class AcceptType(val value: String) {
    DEFAULT(ContentTypes.JSON.value)
}
