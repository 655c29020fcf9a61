package unnamed

import androidx.fragment.app.Fragment

// Every index yields the same creation extras.
class FragmentExtrasLambda2(
    val fragment: Fragment,
    val switchIndex: Int
) : Function0<AbstractContextElement> {
    /**
     * Extras are fetched on every invoke and never cached in this object.
     */
    override fun invoke(): AbstractContextElement = BundleUtils.requireActivityExtras(fragment, "requireActivity().defaultViewModelCreationExtras")  }
