/*
 * Suspend action that picks the next navigation step after the terms screen and starts it on the
 * main dispatcher within the fragment's lifecycle scope.
 */
package unnamed

import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

class TermsCondActionLambda(
    val fragment: TermsCondFragment,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val action: NavigationAction =
            if (fragment.viewModel.isAccepted()) {
                ActionTermsCondAccepted(true)
            } else {
                // Without acceptance, only GOTO_MCO is passed on; any other in-app action becomes
                // UNKNOWN.
                when (fragment.sharedViewModel.inAppAction) {
                    InAppAction.GOTO_MCO -> ActionTermsCondToHomeFragment(InAppAction.GOTO_MCO)
                    else -> {
                        ActionTermsCondToHomeFragment(InAppAction.UNKNOWN)
                    }
                }
            }

        startTask(lifecycleTaskScope(fragment), CoroutineDispatchers.main, NavigateTermsLambda(fragment, action))
    }

}
