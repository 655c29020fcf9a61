/*
 * Change observer for McoShopFragment whose branch is chosen by type. Type 0 serializes incoming
 * ActionComponentData to JSON and sends it to the shop view model as a ShowThreeDsDialogEvent. Any
 * other type launches PaymentStartLambda on the IO dispatcher and shows a blocking dialog. Both
 * branches do nothing unless the fragment reports isInitialized.
 */
package unnamed

import au.com.jalreto.ui.home.mco.McoShopFragment
import com.adyen.checkout.components.ActionComponentData
import org.json.JSONObject

class McoShopObserver(val fragment: McoShopFragment, val type: Int) : ChangeObserver {

    override fun onChanged(value: Any?) {
        when (this.type) {
            0 -> {
                // For type 0, any value that is not ActionComponentData makes this cast throw.
                val actionComponentData = value as ActionComponentData
                if (this.fragment.isInitialized) {
                    val jsonObject: JSONObject = ActionComponentData.SERIALIZER.serialize(actionComponentData)
                    val mcoShopViewModel = this.fragment.shopViewModel
                    val threeDsResult = jsonObject.toString()
                    mcoShopViewModel.events.acceptEvent(ShowThreeDsDialogEvent(threeDsResult))
                }
            }
            else -> {
                val componentResult = value as ComponentResult
                if (this.fragment.isInitialized) {
                    val mcoShopViewModel = this.fragment.shopViewModel
                    scopeOf(mcoShopViewModel).launchTask(
                        WorkDispatchers.io,
                        block = PaymentStartLambda(mcoShopViewModel, null)
                    )
                    // Shown right after the launch, without waiting for the task to finish.
                    this.fragment.showBlockingDialog()
                }
            }
        }
    }
}
