/*
 * Single-argument callback for the pre-auth success screen, where the fixed kind picks what it
 * does. Kind 0 ignores the argument and navigates to a fixed destination, 1 shows a transaction's
 * store name, 2 reveals the order id title and fills it, and any other kind shows a string
 * resource.
 */
package unnamed

import android.widget.TextView
import au.com.jalreto.databinding.FragmentGrabangoPreAuthSuccessBinding
import au.com.jalreto.domain.models.mco.GrabangoTrx
import au.com.jalreto.ui.home.mco.GrabangoPreAuthSuccessFragment

class PreAuthSuccessUiUpdater(
    private val fragment: GrabangoPreAuthSuccessFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                FragmentUtils.prepareForNavigation(fragment)
                NavigationUtils.findNavController(fragment).navigate(2131362353, null, null, null)
            }
            1 -> {
                // A null transaction leaves the store name unchanged.
                val trx = p1 as GrabangoTrx?
                if (trx != null) {
                    (fragment.viewBinding as FragmentGrabangoPreAuthSuccessBinding).grabangoTransactionDetailStoreName
                        .setText(trx.storeName)
                }
            }
            2 -> {
                // The string must be non-null or the length check throws, and an empty string
                // leaves the title hidden and unchanged.
                val s = p1 as String?
                if (s!!.length > 0) {
                    (fragment.viewBinding as FragmentGrabangoPreAuthSuccessBinding).orderIdTitle.visibility = 0
                    (fragment.viewBinding as FragmentGrabangoPreAuthSuccessBinding).orderIdTitle
                        .setText(fragment.getString(2132017468, s))
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, and the argument must be a non-null
                // resource id.
                val integer = p1 as Int?
                val grabangoTransactionDetailDescription: TextView =
                    (fragment.viewBinding as FragmentGrabangoPreAuthSuccessBinding).grabangoTransactionDetailDescription
                grabangoTransactionDetailDescription.setText(fragment.getString(integer!!))
            }
        }
    }
}
