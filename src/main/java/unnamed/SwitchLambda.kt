/*
 * Packs several unrelated no-argument callbacks into one Function0 class, where kind chooses both
 * the behavior and the type that target is cast to. Kinds 0, 1 and 6 run a side effect and return
 * Unit, and kinds 2 to 5 return a fragment's viewModelFactory. Kind 7 returns the device's
 * networks, and any other value returns a text description of a sensor event. A target that does
 * not match its kind makes the cast throw ClassCastException when invoked.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.hardware.SensorEvent
import android.net.ConnectivityManager
import android.net.Network
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.notification.NotificationFragment
import au.com.jalreto.ui.notification.RatingDialogFragment
import au.com.jalreto.ui.start.termsconds.TermsCondFragment
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment
import kotlin.jvm.internal.Lambda

class SwitchLambda(private val target: Any?, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    private fun selectViewModelFactory(): z28 {
        return when (kind) {
            2 -> (target as NotificationFragment).viewModelFactory
            3 -> (target as RatingDialogFragment).viewModelFactory
            // Reached only for kinds 2 to 5 through invoke, so the else branch below means kind 5.
            4 -> (target as TermsCondFragment).viewModelFactory
            else -> (target as TermsCondLoadingFragment).viewModelFactory
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> runAction()
        1 -> runAction()
        2 -> selectViewModelFactory()
        3 -> selectViewModelFactory()
        4 -> selectViewModelFactory()
        5 -> selectViewModelFactory()
        6 -> runAction()
        7 -> getNetworks()
        else -> describeSensorEvent()
    }

    private fun runAction() {
        // The else branch covers kind 6: the controller is stopped, marked inactive, then
        // released, in that order.
        when (kind) {
            0 -> {
                val view = target as StoreLocatorDetailsBottomSheetView
                // Posted rather than run directly, so the work runs later from the view's message
                // queue.
                view.post(SwitchRunnable(view, 2))
            }
            1 -> {
                (target as StoreLocatorViewModel).selectedStore.update(null)
            }
            else -> {
                val controller = target as StateController
                controller.stop()
                controller.setActive(false)
                controller.release()
            }
        }
    }

    private fun getNetworks(): Array<Network>? {
        val networkStateCollector = target as NetworkStateCollector
        // A null system service becomes an IllegalStateException naming the requested class.
        val connectivityManager = ContextCompat.getSystemService(networkStateCollector.getContext(), ConnectivityManager::class.java)
            ?: throw IllegalStateException("Unable to obtain a system service of type ${ConnectivityManager::class.qualifiedName}")
        return connectivityManager.allNetworks
    }

    private fun describeSensorEvent(): String {
        val event = target as SensorEvent
        val values = event.values.contentToString()
        // For example, an accelerometer event with values 1.0, 2.0, 3.0 gives "Event type
        // android.sensor.accelerometer: [1.0, 2.0, 3.0]".
        return "Event type ${event.sensor.stringType}: $values"
    }
}
