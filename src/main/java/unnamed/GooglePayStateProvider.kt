package unnamed

import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment

class GooglePayStateProvider(private val fragment: GooglePayFragment, private val index: Int) : () -> ViewModelFactory {
    /**
     * Every index, negative ones too, yields fragment.viewModelFactory, read fresh on each call.
     */
    override fun invoke(): ViewModelFactory = when (index) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
