package unnamed

import au.com.jalreto.ui.MainActivity

class ViewModelFactoryLambda(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> AppViewModelFactory {

    /**
     * Reads the activity's factory on every call instead of caching it.
     */
    private inline fun viewModelFactory(): AppViewModelFactory = activity.viewModelFactory

    override fun invoke(): AppViewModelFactory {
        return viewModelFactory()
    }
}
