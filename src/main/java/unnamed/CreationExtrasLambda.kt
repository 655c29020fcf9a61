package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of the fragment's activity, matching the activity's view model store.
 */
class CreationExtrasLambda(val fragment: Fragment, val i: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
