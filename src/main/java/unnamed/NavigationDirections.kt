package unnamed

import androidx.navigation.NavDirections

/**
 * A navigation to a destination, with its arguments.
 */
typealias NavigationDirections = NavDirections
