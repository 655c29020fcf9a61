/*
 * Acts as one callback whose work is chosen by index. Kind 9 shows a store name in the
 * pre-authorisation location text. Kinds 10, 11 and 15 cast the value to Int? and pass it to
 * handleInt, and any other index throws.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.ui.home.pap.PapPreAuthFragment
import kotlin.jvm.internal.Lambda

class PapPreAuthFragmentLambda(
    val fragment: PapPreAuthFragment,
    val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        when (index) {
            9 -> {
                // A null store or a null name leaves the location label unchanged.
                val storeInfo = value as StoreInfo?
                if (storeInfo != null) {
                    val storeName = storeInfo.name
                    if (storeName != null) {
                        fragment.viewBinding.papPreauthorisationLocation.text =
                            fragment.getString(R.string.pap_preauth_store_name_label, storeName)
                    }
                }
                return kotlin.Unit
            }
            10, 11, 15 -> {
                // A non-null value that is not an Int fails this cast with ClassCastException.
                handleInt(value as Int?)
                return kotlin.Unit
            }
            // The other kinds (PapPreAuthFragmentLambdaUnbuilt.kt) are constructed by no code of
            // this app.
            else -> throw IllegalStateException("PapPreAuthFragmentLambda kind $index")
        }
    }

    fun handleInt(value: Int?) {
        when (index) {
            // A null pump number leaves the selected-pump label unchanged.
            10 -> if (value != null) {
                fragment.viewBinding.papPreauthorisationSelectedPump.text =
                    fragment.getString(R.string.pump_label, value).asHtml
            }

            11 -> {
                // For example, a value of 50 becomes "$50", which fills both the amount label and
                // the subheading text.
                val amountString = "$${value}"
                fragment.viewBinding.papPreauthorisationAmountLabel.text =
                    amountString
                fragment.viewBinding.papPreauthorisationSubheading.text =
                    fragment.getString(R.string.pap_preauth_amount_subheading, amountString).asHtml
            }
        }
    }
}
