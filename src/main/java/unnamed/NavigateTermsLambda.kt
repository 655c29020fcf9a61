/*
 * Navigates the terms and conditions fragment to a stored destination when invoked.
 */
package unnamed

import au.com.jalreto.ui.start.termsconds.TermsCondFragment

class NavigateTermsLambda(val fragment: TermsCondFragment, val destination: NavigationDirections) {
    fun invokeSuspend() {
        fragment.navigate(destination)
    }
}
