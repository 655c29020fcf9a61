/*
 * Serves as a zero-argument function whose result is picked by kind: the listed codes give the
 * fragment, codes 2, 12 and 17 give its arguments, and all others give the activity's
 * ViewModelStore.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 *  Supplies a fragment, its arguments or its activity's view model store; [kind] selects which one.
 */
class FragmentOwnerProducer(
    fragment: Fragment,
    kind: Int
) : Lambda<Any?>(0), () -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val fragment: Fragment = fragment

    fun activityStore() = when (kind) {
        1, 3, 4, 5, 7, 8, 9, 10, 11, 16, 19, 21, 23, 25, 27 ->
            fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().viewModelStore
    }

    override fun invoke(): Any? = when (kind) {
        0, 6, 13, 14, 15, 18, 20, 22, 24, 26, 28 -> fragment
        2, 12, 17 -> arguments()
        else -> activityStore()
    }

    fun arguments(): Bundle {
        // Throws instead of returning null, so kinds 2, 12 and 17 always yield a Bundle.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
