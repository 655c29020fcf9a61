/*
 * Supplies creation extras by resolving the lazy owner at call time. It returns the owner's
 * default extras when it provides a default factory, and CreationExtras.Empty otherwise.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    // Variant index; every variant yields the same extras.
    private val id: Int
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val store = owner.value
        return (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
