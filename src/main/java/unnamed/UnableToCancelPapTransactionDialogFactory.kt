package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import au.com.jalreto.R
import javax.inject.Inject

/**
 * Builds the dialog telling that a pay-at-pump transaction already running cannot be cancelled.
 */
class UnableToCancelPapTransactionDialogFactory @Inject constructor(
    private val dialogFactoryProvider: DialogFactoryProvider
) {

    fun create(): DialogFragment = UnableToCancelPapTransactionDialog()

    /**
     * The same message as the app's plain alert dialog, built for the activity.
     */
    fun create(activity: FragmentActivity): DialogFragment =
        dialogFactoryProvider.locate(DialogViewModel::class).createDialogFragment(activity) {
            setTitle(activity.getString(R.string.unable_to_cancel_pap_transaction_title))
            setDescription(activity.getString(R.string.unable_to_cancel_pap_transaction_message))
        }
}

/**
 * One OK button closes it; the transaction goes on.
 */
class UnableToCancelPapTransactionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unable_to_cancel_pap_transaction_title)
            .setMessage(R.string.unable_to_cancel_pap_transaction_message)
            .setPositiveButton(R.string.label_ok_pap, null)
            .create()
}
