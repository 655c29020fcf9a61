/*
 * Supplies a ViewModelStore by reading the lazy owner, which initialises it on first call. Both
 * variant branches behave identically, and a value that is not an owner throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val extrasProducer: Lazy<*>,
    private val variant: Int,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return when (this.variant) {
            10, 13 -> {
                (extrasProducer.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                (extrasProducer.value as ViewModelStoreOwner).viewModelStore
            }
        }
    }
}
