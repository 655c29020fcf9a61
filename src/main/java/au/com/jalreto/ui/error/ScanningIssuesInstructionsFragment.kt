/*
 * Shows instructions for scanning problems and is reached from the error screen's scanning-issues
 * button. It has a close button that pops back and a button that opens the contact form through
 * openContactForm.
 */
package au.com.jalreto.ui.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentScanningIssursInstructionsBinding
import unnamed.AbstractNavFragment
import unnamed.SessionCheckViewModel
import unnamed.ViewModelFactory
import unnamed.openContactForm
import unnamed.setSafeClickListener

class ScanningIssuesInstructionsFragment(
    val viewModelFactory: ViewModelFactory,
) : AbstractNavFragment<FragmentScanningIssursInstructionsBinding>() {

    private val viewModel: SessionCheckViewModel by viewModels { viewModelFactory }

    override val layoutId: Int = R.layout.fragment_scanning_issurs_instructions
    override val analyticScreenName: String = "Scanning issues instructions"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pops only this screen, returning to whatever opened it, such as the error screen.
        viewBinding.scanInstructionsCloseBtn.setSafeClickListener {
            findNavController().popBackStack()
        }

        viewBinding.scanInstructionsFillFormBtn.setSafeClickListener {
            openContactForm()
        }
    }
}
