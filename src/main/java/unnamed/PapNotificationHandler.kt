package unnamed

import android.content.Intent

import au.com.jalreto.domain.models.notification.PAPNotification
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.pap.PapStartFillingFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Receives a pump notification intent for PapStartFillingFragment and acts on its notification
 * data. Any running notification job is cancelled first, and a shown
 * "UnableToCancelPapTransaction" dialog is dismissed, so both happen even when the intent has no
 * data. The intent action is read as an InAppAction. A missing action gives -1, and a name that is
 * not in the enum becomes UNKNOWN. Mapped value 1 fetches the notification's order. Mapped value 2
 * shows its title and body, then tracks a failed-order event with the view model's store, pump,
 * fuel and amount. A null title is sent as an empty string.
 */
class PapNotificationHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, PapStartFillingFragment::class.java, "handlePapNotification",
    "handlePapNotification(Landroid/content/Intent;)V", 0
), Function1<Any?, Any?> {

    override fun invoke(value: Any?) {
        val intent = value as Intent
        val fragment = receiver as PapStartFillingFragment
        val viewModel = fragment.startFillingViewModel
        viewModel.notificationJob?.cancel(null)
        viewModel.notificationJob = null
        ViewBindingAdapter.findDialogFragment(fragment.childFragmentManager, "UnableToCancelPapTransaction")?.dismiss()
        val papNotification = intent.getParcelableExtra<PAPNotification>("notification_data")
        if (papNotification != null) {
            val actionName = intent.action
            var action: InAppAction? = null
            if (actionName != null) {
                action = try {
                    InAppAction.valueOf(actionName)
                } catch (e: IllegalArgumentException) {
                    InAppAction.UNKNOWN
                }
            }
            // Position of the action in the compiler's switch mapping for InAppAction
            val i = if (action == null) -1 else PapNotificationWhenMappings.`$EnumSwitchMapping$0`[action.ordinal]
            if (i == 1) {
                viewModel.fetchOrder(papNotification.orderId)
            } else if (i == 2) {
                fragment.showDialog(papNotification.title, papNotification.body)
                val title = papNotification.title
                val papOrderFailedScreenViaNotification = PapOrderFailedScreenViaNotification(
                    viewModel.storeId, viewModel.storeName, viewModel.pumpNumber, viewModel.fuelType,
                    viewModel.amount.toString(), title ?: ""
                )
                fragment.eventTracker.track(papOrderFailedScreenViaNotification)
            }
        }
    }
}
