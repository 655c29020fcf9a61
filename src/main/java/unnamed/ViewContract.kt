package unnamed

/**
 * A view the store details sheet can show; the sheet's collapsed (peek) height follows it.
 */
interface ViewContract {
    val collapsedHeight: Int
}
