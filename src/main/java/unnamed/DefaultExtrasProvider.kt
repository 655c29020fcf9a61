package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
class DefaultExtrasProvider(private val fragment: Fragment, private val kind: Int) : () ->
CreationExtras {

    // Every kind yields the hosting activity's default view model creation extras.
    override fun invoke(): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras

}
