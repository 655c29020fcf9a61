package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment

/**
 * Hands the system back button to [onBack] for as long as [fragment] lives (the drive-away screen
 * leaves through its own navigation, not by popping).
 */
fun registerMapCallback(onBack: () -> Unit, fragment: Fragment) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment) { onBack() }
}

/**
 * Turns home's fuel overlay off as the drive-away screen is left.
 */
fun clearMapOverlay(fragment: PapDriveAwayFragment) {
    fragment.homeViewModel.setFuelOverlayActive(false)
}

/**
 * Collects the drive-away flow for [fragment] until it is cancelled; a finished drive-away's
 * details send the screen on (ResultDispatcher case 5).
 */
suspend fun PreAuthViewModel.papDriveAwayCollector(fragment: Fragment) {
    preAuthAmountFlow.asFlow().collect(ResultDispatcher(fragment, 5))
}
