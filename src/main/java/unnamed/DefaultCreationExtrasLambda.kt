/*
 * Returns the CreationExtras of a lazily held owner, reading the Lazy again on every invoke;
 * variant picks how the owner is cast.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultCreationExtrasLambda(private val ownerLazy: Lazy<*>, private val variant: Int) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        when (variant) {
            // Variants 10 and 13 cast the owner straight to NavBackStackEntry; for any other
            // variant, an owner without a default factory yields CreationExtras.Empty.
            10, 13 -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            else -> {
                (ownerLazy.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }

}
