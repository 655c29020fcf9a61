/*
 * A zero-argument function object whose index picks what it supplies for a fragment: its default
 * view model factory, the fragment itself, the hosting activity's ViewModelStore, or the
 * fragment's arguments. Any index outside the listed groups also gets the activity's
 * ViewModelStore.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentLambda2(
    val fragment: Fragment,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * requireActivity throws IllegalStateException when the fragment has no activity.
     */
    fun requireActivityViewModelStore() = fragment.requireActivity().viewModelStore

    fun getRequiredArguments(): Bundle {
        val arguments = fragment.getArguments()
        if (arguments != null) {
            return arguments
        }
        // For example, invoking with index 2 on a fragment that has no arguments throws here.
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                return fragment.defaultViewModelProviderFactory
            }

            4, 6, 7, 11, 13, 15, 23, 26 -> {
                return fragment
            }

            1, 8, 9, 12, 14, 16, 17, 19, 20, 21, 24, 25, 27, 28 -> {
                return requireActivityViewModelStore()
            }

            2, 3, 5, 10, 18, 22 -> {
                return getRequiredArguments()
            }

            else -> return requireActivityViewModelStore()
        }
    }
}
