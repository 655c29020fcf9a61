/*
 * Shows a dialog that binds the given offer into its layout and cannot be cancelled. Its okay
 * button dismisses the dialog and clears the whole back stack.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import au.com.jalreto.databinding.ViewClaimRewardDialogBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.R

class ClaimRewardDialogFragment(private val offer: GenericOffer) : DialogFragment() {

    private lateinit var viewBinding: ViewClaimRewardDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = ViewClaimRewardDialogBinding.inflate(layoutInflater)
        // Back presses and outside taps cannot close the dialog, so the okay button is the only
        // way out.
        isCancelable = false
        viewBinding.offer = offer
        viewBinding.rewardDialogOkayButton bindClick {
            dismiss()
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            requireFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val builder = activity?.let { AlertDialog.Builder(it, R.style.ClaimRewardDialogTheme) }
        builder?.setView(viewBinding.root)
        return builder?.create() ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDestroyView() {
        viewBinding.unbind()
        super.onDestroyView()
    }
}
