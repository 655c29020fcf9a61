package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation

/**
 * Passes fragment and the nullable tag straight through to Violation.
 */
abstract class FragmentStateBase(kind: Int, fragment: Fragment, tag: String?) : Violation(fragment, tag)
