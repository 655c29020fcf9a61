/*
 * Deferred action on a SelfieFragment where index picks the behaviour. Index 3 resets the preview,
 * then posts a retake or a capture event depending on the capture view model's isRetake flag.
 * Index 4 signals close through the shared view model, and any other index returns the fragment's
 * view model factory.
 */
package unnamed

import au.com.jalreto.ui.home.mco.registration.SelfieFragment

class SelfieFragmentLambda(val fragment: SelfieFragment, val index: Int) : Function0<Any?> {

    fun viewModelFactory(): ViewModelFactory2 {
        return fragment.viewModelFactory
    }

    override fun invoke(): Any? {
        val fragment = this.fragment
        when (index) {
            3 -> {
                SelfieFragment.resetPreview(fragment)
                val captureViewModel = fragment.captureViewModelLazy.value as CaptureViewModel
                if (captureViewModel.isRetake) {
                    captureViewModel.retakeEvent.post(null)
                } else {
                    captureViewModel.captureEvent.post(null)
                }
                return Unit
            }
            4 -> {
                fragment.sharedViewModel().closeEvent.update(Unit)
                return Unit
            }
            else -> return viewModelFactory()
        }
    }
}
