/*
 * Turns one index into one callback for ErrorFragment. Indexes 4 and 6 take a Boolean and a
 * RemoteConfig. Every other index takes a View and goes to the View overload. The View actions
 * open an external app, reset the fragment's navigation, go back, open feedback, or push a nested
 * navigation host.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.exceptions.MaintenanceException
import au.com.jalreto.exceptions.SafeModeException
import au.com.jalreto.ui.error.ErrorFragment
import au.com.jalreto.databinding.FragmentErrorBinding
import au.com.jalreto.uicomponent.base.SvTextView
import androidx.navigation.fragment.NavHostFragment

class ErrorFragmentLambda(val fragment: ErrorFragment, val index: Int) : (Any?) -> Unit {
  override fun invoke(obj: Any?) {
    when (index) {
      // Only indexes 0, 1, 2, 3 and 5 or above 6 reach the View overload, so its else branch
      // handles indexes 7 and up.
      0, 1, 2, 3, 5 -> invoke(obj as View)
      4 -> {
        val value = obj as Boolean
        if (value) {
          val logger: SvLogger? = fragment.error
          val cause: Throwable? = logger?.cause
          // A maintenance or safe-mode cause keeps the error screen shown. Any other cause, or no
          // logger at all, goes back instead.
          if (cause is MaintenanceException || cause is SafeModeException) return
          val activity = fragment.activity
          activity?.onBackPressed()
        }
      }
      6 -> {
        val config = obj as RemoteConfig
        val errorFaqsText: SvTextView = (fragment.getViewBinding() as FragmentErrorBinding).errorFaqsText
        // The FAQ text gets its annotations with the config's faqUrl passed as a string.
        TextAnnotationUtils.applyAnnotations(errorFaqsText, 2132017381, true, config.faqUrl.toString())
      }
      else -> invoke(obj as View)
    }
  }

  fun invoke(view: View) {
    when (index) {
      0 -> {
        val context = fragment.requireContext()
        val intent = Intent("android.intent.action.VIEW")
        // The URI comes from a format string resource filled in with a second string resource.
        intent.data = Uri.parse(context.getString(2132017950, context.getString(2132017951)))
        // Restricting the intent to this package stops other apps from resolving it.
        intent.setPackage("com.android.vending")
        fragment.startActivity(intent)
      }
      1 -> {
        val viewModel = fragment.getFragmentViewModel()
        // Launches ErrorViewModelTask in the view model's scope, then replaces the navigation
        // graph.
        CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, ErrorViewModelTask(viewModel, null), 3)
        fragment.getNavController().setGraph(2131820557)
      }
      2, 3 -> fragment.activity?.onBackPressed()
      5 -> fragment.navigate(FeedbackNavAction(R.id.action_global_feedbackFragment))
      else -> {
        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // The same name is used as the back-stack entry and as the tag of the replaced fragment.
        transaction.addToBackStack("LoyaltyCardFragment")
        transaction.replace(2131362173, NavHostFragment.create(2131820549, null), "LoyaltyCardFragment")
        transaction.commit()
      }
    }
  }
}
