package unnamed

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    val fragment: Fragment, val selector: Int
) : Function0<Any?> {
    // The selector picks the fragment's arguments, the fragment itself or its activity's view model store.
    override fun invoke(): Any? {
        return when (selector) {
            // Arguments must be set before this runs; null arguments throw IllegalStateException.
            0, 3, 23, 26 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            1, 5, 9, 18, 14, 20, 24, 27, 10 -> fragment
            // requireActivity throws IllegalStateException if the fragment is not attached.
            2, 4, 6, 7, 8, 11, 12, 13, 15, 16, 19, 21, 22, 25, 28 -> fragment.requireActivity().viewModelStore
            else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
