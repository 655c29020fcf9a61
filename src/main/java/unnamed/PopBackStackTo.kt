package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pops the hosting fragment manager's back stack down to the entry added under [tag], that entry
 * included.
 */
fun Fragment.popBackStackTo(tag: String) {
    parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
