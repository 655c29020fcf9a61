package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(
    private val factory: ViewModelFactory2,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * Reads the injected factory on every call instead of caching it.
     */
    private inline fun viewModelFactory(): ViewModelProvider.Factory = factory

    override fun invoke(): ViewModelProvider.Factory {
        return viewModelFactory()
    }
}
