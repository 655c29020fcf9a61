package unnamed

import au.com.jalreto.ui.home.HomeViewModel

/**
 * Always passes a single false to the background task.
 */
suspend fun runHomeBool(homeViewModel: HomeViewModel) {
    // The arguments are handed over as a Boolean array.
    homeViewModel.backgroundTask.callWithArgs(arrayOf<Boolean>(false) as Array<Any?>)
}
