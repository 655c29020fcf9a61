package unnamed

/**
 * Which config endpoint a load uses: the main API, or the short-timeout API used at start-up.
 */
enum class LoadMode {
    NORMAL,
    SHORT,
}
