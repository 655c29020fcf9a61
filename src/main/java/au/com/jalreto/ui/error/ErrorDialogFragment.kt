/*
 * Shows an error as an alert dialog whose title and message come from the navigation-argument
 * error, falling back to string resources when either is null or empty. When the error's cause is
 * a CustomMessagingException carrying a messaging model, its calls to action become dialog buttons
 * and also set two flags. Otherwise a single OK button is added. onCreateDialog must run before
 * onDismiss, because the flags it sets decide whether dismissing the dialog signs the user out and
 * resets the navigation graph, or asks the shared view model to pop to root.
 */
package au.com.jalreto.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentErrorDialogBinding
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.exceptions.CustomMessagingException
import unnamed.AlertDialogBuilder
import unnamed.BaseBindingDialogFragment
import unnamed.DialogBuilder
import unnamed.ErrorViewModel
import unnamed.SessionCheckViewModel
import unnamed.ViewModelFactory
import unnamed.openAdjustedGooglePlay

open class ErrorDialogFragment(
    val viewModelFactory: ViewModelFactory,
) : BaseBindingDialogFragment<FragmentErrorDialogBinding>() {
    val viewModel: ErrorViewModel by navArgs()
    private val sharedViewModel: SessionCheckViewModel by viewModels { viewModelFactory }
    private var shouldSignOut: Boolean = false
    private var shouldPopToRoot: Boolean = false

    /**
     * Built in onCreateDialog only when nothing has assigned it yet. A builder assigned beforehand
     * is used as it is and does not receive the computed title and message.
     */
    lateinit var dialogBuilder: DialogBuilder

    override val layoutId: Int
        get() = 0

    /**
     *  @return the [Dialog] to be shown
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val title = if (viewModel.error?.title.isNullOrEmpty()) getString(
            R.string.default_error_error_dialog_title
        ) else viewModel.error?.title!!
        val message = if (viewModel.error?.message.isNullOrEmpty()) getString(
            R.string.default_error_messages_error_dialog_message
        ) else viewModel.error?.message!!
        val alertDialog: Dialog

        // set attributes to alert dialog builder

        if (!::dialogBuilder.isInitialized) {
            dialogBuilder =
                AlertDialogBuilder(activity as FragmentActivity, 0)
                    .setTitle(title)
                    .setMessage(message)
        }
        if (viewModel.error != null && viewModel.error!!.cause is CustomMessagingException && (viewModel.error!!.cause as CustomMessagingException).messagingModel != null) {
            val ctaModel = (viewModel.error!!.cause as CustomMessagingException).messagingModel
            val ctaList = ctaModel!!.ctaList.sortedBy { it.order }
            shouldPopToRoot = ctaList.any {
                it.action == CtaAction.PopToRoot
            }
            shouldSignOut = ctaList.any {
                it.action == CtaAction.SignOut
            }
            // False only while the first call to action is handled. A generic action that comes
            // first in the sorted list becomes a negative button, and every later generic one
            // becomes a positive button; for example, orders 1 and 2 give negative, then positive.
            // VisitAppStore and SignOut always use the negative button.
            var isPairPos = false
            // Shared by every button except the app-store one. It only dismisses the dialog, and
            // the dismissal reaches onDismiss, where the flags take effect.
            val listener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss();
            }

            ctaList.forEach {
                when (it.action) {
                    CtaAction.VisitAppStore -> {
                        dialogBuilder.setNegativeButton(it.label) { _, _ ->
                            openAdjustedGooglePlay()
                        }
                    }
                    CtaAction.SignOut -> {
                        dialogBuilder.setNegativeButton(it.label, listener)
                    }
                    else -> {
                        if (isPairPos) {
                            dialogBuilder.setPositiveButton(it.label, listener)
                        } else {
                            dialogBuilder.setNegativeButton(it.label, listener)
                        }
                    }
                }
                isPairPos = true
            }
            alertDialog = dialogBuilder.create()
        } else {
            // set OK button to the alert dialog builder
            dialogBuilder.setPositiveButton(R.string.ErrorViewActivity_ok, null)
            alertDialog = dialogBuilder.create()
        }
        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sign-out wins when both flags are set, and it also replaces the navigation graph with
        // the start graph.
        if (shouldSignOut) {
            sharedViewModel.signOut()
            navController.setGraph(R.navigation.navigation_start)
        } else if (shouldPopToRoot) {
            sharedViewModel.sendCtaAction(CtaAction.PopToRoot)
        }
        super.onDismiss(dialog)
    }
}
