package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentExtrasLambda(private val fragment: Fragment, private val type: Int) :
    Function0<CreationExtras> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override operator fun invoke(): CreationExtras {
        // Every variant hands out the creation extras of the hosting activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
