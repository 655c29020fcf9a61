package unnamed

/**
 * The kind of button the React Native checkout puts at the left of its header, as it names it.
 */
typealias LeftButtonType = String
