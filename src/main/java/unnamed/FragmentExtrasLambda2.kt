package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Every index yields the same creation extras.
class FragmentExtrasLambda2(
    val fragment: Fragment,
    val switchIndex: Int
) : Function0<CreationExtras> {
    /**
     * Extras are fetched on every invoke and never cached in this object.
     */
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras  }
