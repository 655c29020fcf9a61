package unnamed

import android.content.Intent

import au.com.jalreto.domain.models.notification.PAPNotification
import au.com.jalreto.ui.home.pap.PapStartFillingFragment

/**
 * Handles the pay-at-pump result broadcasts for the receiving PapStartFillingFragment.
 */
class PapNotificationHandler(private val fragment: PapStartFillingFragment) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        val a2 = fragment.startFillingViewModel
        // A still-open "UnableToCancelPapTransaction" dialog is dismissed first.
        fragment.childFragmentManager.findDialogFragment("UnableToCancelPapTransaction")?.dismiss()
        val pAPNotification = intent.getParcelableExtra<PAPNotification>("notification_data")
        // Intents without notification data stop here, after that cleanup.
        if (pAPNotification != null) {
            a2.onPapNotification(pAPNotification)
            // A failure shows the failure dialog with the notification's own text.
            if (!pAPNotification.isSuccess) {
                fragment.showDialog(pAPNotification.title ?: "", pAPNotification.body ?: "")
            }
        }
    }
}
