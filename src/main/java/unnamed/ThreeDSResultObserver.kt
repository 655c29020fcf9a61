/*
 * Posts a 3DS outcome to HomeViewModel's events and closes ThreeDSOneActivity; resultType 0 posts
 * the ActionComponentData, and any other code posts a no-result event.
 */
package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.threeds.ThreeDSOneActivity
import com.adyen.checkout.components.ActionComponentData

class ThreeDSResultObserver(val threeDSOneActivity: ThreeDSOneActivity, val resultType: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (resultType) {
            0 -> {
                val stripped = value as ActionComponentData
                HomeViewModel.ThreeDSResultEvent.post(stripped)
                // In both branches the event is posted before the activity finishes.
                threeDSOneActivity.finish()
            }
            else -> {
                HomeViewModel.ThreeDSNoResultEvent.post(Unit)
                threeDSOneActivity.finish()
            }
        }
    }
}
