/*
 * Handles clicks on the PAP error fragment. Every branch dismisses the fragment by its tag. Kind 1
 * then emits the login-to-proceed click on the home view model, and any other non-zero kind emits
 * the error-resolved click.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.mco.McoPapErrorFragment
import kotlin.jvm.functions.Function1

class McoPapErrorFragmentHandler(private val fragment: McoPapErrorFragment, private val kind: Int) : Function1<Any?, Unit> {
  // kind picks which of the fragment's click actions this handler runs
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 takes a View and only dismisses; any other argument type throws
        // ClassCastException here.
        it as View
        fragment.dismissFragment("McoPapErrorFragment")
      }
      1 -> {
        it as Unit
        // Dismissal is requested before the event is emitted.
        fragment.dismissFragment("McoPapErrorFragment")
        fragment.homeViewModel.mcoElectronicReferralErrorLoginToProceedClick.emit(Unit)
      }
      else -> {
        it as Unit
        fragment.dismissFragment("McoPapErrorFragment")
        fragment.homeViewModel.mcoPapErrorResolvedClick.emit(Unit)
      }
    }
  }
}
