/*
 * The kind picks how a changed value is handled for a PapPreAuthFragment. Kind 0 casts it to
 * ActionComponentData and, while a payment result is pending, serializes it to JSON and submits it
 * with the cart id through submitThreeDsResult. Other kinds cast it to ErrorEvent and, while a
 * result is pending, hide progress and show the unable-to-cancel dialog.
 */
package unnamed

import au.com.jalreto.ui.home.pap.PapPreAuthFragment
import com.adyen.checkout.components.ActionComponentData

class PapPreAuthObserver(
    private val fragment: PapPreAuthFragment,
    private val kind: Int
) : qx4 {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as ActionComponentData
                val count = PapPreAuthFragment.defaultCount
                if (fragment.paymentResultPending) {
                    val json = ActionComponentData.SERIALIZER.serialize(data)
                    fragment.papViewModel.submitThreeDsResult(
                        fragment.papViewModel.cartId,
                        json.toString()
                    )
                }
            }

            else -> {
                val event = value as ErrorEvent
                val count = PapPreAuthFragment.defaultCount
                if (fragment.paymentResultPending) {
                    fragment.papViewModel.setProgressVisible(false)
                    fragment.showUnableToCancelDialog()
                }
            }
        }
    }
}
