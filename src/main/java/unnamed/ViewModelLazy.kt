/*
 * Obtains a ViewModel of the given class from a ViewModelProvider built with the produced store,
 * factory and extras on first read. It then caches the ViewModel so that later reads return the
 * same instance.
 */
package unnamed

import kotlin.reflect.KClass
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelFactory,
    private val extrasProducer: () -> CreationExtras
) : Lazy<VM> {
    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel = cachedViewModel
            return if (viewModel == null) {
                // The producers run only while nothing is cached, so the store, factory and extras
                // are not created until the value is first used.
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(
                    store, factory, extrasProducer()
                ).get(viewModelClass.java).also {
                    cachedViewModel = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized() = cachedViewModel != null
}
