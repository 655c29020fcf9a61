/*
 * Casts the provider's result to ViewModelStoreOwner; null passes through, and any other type
 * throws.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class ProviderLambda(val index: Int, val provider: () -> Any?) : () -> ViewModelStoreOwner? {
  override fun invoke(): ViewModelStoreOwner? = provider() as ViewModelStoreOwner?
}
