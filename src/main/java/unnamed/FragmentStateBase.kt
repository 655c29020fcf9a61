package unnamed

import androidx.fragment.app.Fragment

/**
 * Passes fragment and the nullable tag straight through to FragmentStateHolder.
 */
abstract class FragmentStateBase(kind: Int, fragment: Fragment, tag: String?) : FragmentStateHolder(fragment, tag)
