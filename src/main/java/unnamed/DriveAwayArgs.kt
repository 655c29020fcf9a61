package unnamed

import androidx.navigation.NavArgs

/**
 * The arguments of the drive-away screen the result navigation reads: the store of the fill.
 */
data class DriveAwayArgs(val storeId: String) : NavArgs
