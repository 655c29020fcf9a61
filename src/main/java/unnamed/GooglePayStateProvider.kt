package unnamed

import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment

class GooglePayStateProvider(private val f: GooglePayFragment, private val index: Int) : () -> ViewModelFactory {
    /**
     * Every index, negative ones too, yields f.viewModelFactory, read fresh on each call.
     */
    override fun invoke(): ViewModelFactory = when (index) {
        0 -> f.viewModelFactory
        else -> f.viewModelFactory
    }
}
