/*
 * Listens, without a layout of its own, for in-app notification broadcasts and keeps the FCM state
 * up to date. onCreate gives the injected receiver one OnAction instruction and registers it with
 * BroadcastManager; onDestroy unregisters it. Matching intents that carry notification_data go to
 * onAction, which starts an activity with that intent. The FCM token is requested once the
 * fragment is created, and notification status is sent on each resume.
 */
package au.com.jalreto.ui.notification

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.domain.models.notification.BaseNotification
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.notification.models.Instructions
import unnamed.AndroidInjector2
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.BroadcastManager
import unnamed.ErrorManager
import unnamed.FcmTokenListener
import unnamed.NotificationBroadcastReceiver
import unnamed.ViewModelFactory2

class NotificationFragment(
    val viewModelFactory: ViewModelFactory2,
    private val broadcastReceiver: NotificationBroadcastReceiver,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<ViewDataBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int = 0

    override val analyticScreenName: String = "NotAScreen"

    val viewModel: FcmTokenListener by activityViewModels { viewModelFactory }

    fun onAction(intent: Intent) {
        // An intent without a notification_data parcelable is ignored.
        intent.getParcelableExtra<BaseNotification>("notification_data") ?.let {
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = ::onAction
        // Every InAppAction name except the four PAP and GRABANGO success and failure actions.
        val filter =  InAppAction.values().filter { it != InAppAction.SHOW_PAP_SUCCESS && it != InAppAction.SHOW_PAP_FAILURE && it != InAppAction.SHOW_GRABANGO_SUCCESS && it != InAppAction.SHOW_GRABANGO_FAILURE }.map { entry -> entry.name }.toTypedArray()
        val instruction = Instructions.OnAction(action, *filter)
        // Replaces the receiver's actions, so this instruction is the only one it runs.
        broadcastReceiver.actions = listOf(instruction)
        // Uses the instruction's filter, so only the listed action names reach the receiver.
        BroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(broadcastReceiver, instruction.intentFilter)
        lifecycleScope.launchWhenCreated {
            viewModel.fcmToken()
        }
    }

    override fun onDestroy() {
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendNotificationStatus()
    }

    internal companion object {
        /**
         * The class's simple name, "NotificationFragment".
         */
        val TAG = NotificationFragment::class.java.simpleName
    }
}
