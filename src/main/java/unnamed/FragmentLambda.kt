/*
 * Supplies one of three things for a fragment, chosen by fragmentIndex: its activity's
 * ViewModelStore, its arguments bundle, or the fragment itself. Indices outside both lists, such
 * as 5 or 8, return the fragment.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentLambda(
    private val fragment: Fragment,
    private val fragmentIndex: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return when (fragmentIndex) {
            // Activity-scoped view model store
            0, 1, 2, 3, 6, 9, 10, 12, 14, 15,
            17, 20, 21, 22, 24, 25 -> fragment.requireActivity().viewModelStore

            // Requires fragment arguments
            4, 7, 11, 16, 18, 23, 28 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}
