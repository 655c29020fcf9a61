/*
 * Wires the home screen: two view-model LiveData sources get handler modes 6 and 7, and the
 * toolbar delete button runs mode 8.
 */
package unnamed

import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.uicomponent.base.SvImageView
import kotlinx.coroutines.CoroutineScope

class HomeFragmentSetup(val fragment: HomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment

        val obs = HomeFragmentHandler(fragment, 6)
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        fragment.viewModel.mutableState.observe(fragment.getViewLifecycleOwner(), FunctionWrapper(6, obs))

        val obs2 = HomeFragmentHandler(fragment, 7)
        fragment.viewModel.liveState.observe(fragment.getViewLifecycleOwner(), FunctionWrapper(6, obs2))

        val binding = fragment.viewBinding
        val btn: SvImageView = binding.homeToolbarDeleteButton
        // A fresh mode-8 handler is built on every click and receives the clicked button.
        btn.setOnClickAction { HomeFragmentHandler(this.fragment, 8).invoke(btn) }
    }
}
