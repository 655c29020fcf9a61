/*
 * Asks the view model for a start action and then an end action. For each one that is present, it
 * launches an Intent through the view model's launcher, using the enum constant's name as the
 * Intent action.
 */
package unnamed

import android.content.Intent
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeViewModel

/**
 * Lambda for handling home in-app action
 */
class HomeInAppActionLambda2(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val startAction = viewModel.startAction
        var result = startAction.callWithArgs(arrayOf<Unit>()) as InAppAction?
        if (result != null) {
            val intent = Intent().apply {
                action = result.name
            }
            viewModel.actionLauncher.launch(intent)
        }
        val endAction = viewModel.endAction
        // The end action is fetched even when no start action was returned.
        result = endAction.callWithArgs(arrayOf<Unit>()) as InAppAction?
        if (result != null) {
            val intent = Intent().apply {
                action = result.name
            }
            viewModel.actionLauncher.launch(intent)
        }
    }
}
