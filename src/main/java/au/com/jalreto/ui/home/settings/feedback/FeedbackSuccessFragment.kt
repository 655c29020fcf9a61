/*
 * Shows the confirmation after a feedback form is sent. Both the OK button and the registered
 * fragment callback pop the navigation back stack to the settings screen.
 */
package au.com.jalreto.ui.home.settings.feedback

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFeedbackSuccessBinding
import javax.inject.Inject
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FragmentCallbacks
import unnamed.FragmentInjector
import unnamed.doOnDebouncedClick

class FeedbackSuccessFragment @Inject constructor(
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: FragmentInjector?,
) : BaseInjectedFragment<FragmentFeedbackSuccessBinding>(errorManager, fragmentFactory, androidInjector) {
    override val analyticScreenName: String = "Feedback form"

    override val layoutId: Int = R.layout.fragment_feedback_success

    private val binding: FragmentFeedbackSuccessBinding
        get() = viewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // inclusive is false, so every screen above settings is removed while settings itself
        // stays on the stack.
        FragmentCallbacks.register({ findNavController().popBackStack(R.id.settingsFragment, false) }, this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.successOkBtn.doOnDebouncedClick {
            findNavController().popBackStack(R.id.settingsFragment, false)
        }
    }
}
