/*
 * A fragment navigation destination that adds a class name, read from inflated XML attributes, to
 * the parent's equality and hash.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class DynamicFragmentNavigatorDestination(fragmentNavigator: FragmentNavigatorOwner) : FragmentDestination(fragmentNavigator) {
  var className: String? = null
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DynamicFragmentNavigatorDestination || !super.equals(other))
      return false
    return className == other.className
  }

  override fun hashCode(): Int {
    // A null className hashes to 0 through Kotlin's nullable hashCode, so unnamed destinations
    // still hash consistently with equals.
    return 31 * super.hashCode() + className.hashCode()
  }
  
  override fun onInflate(context: Context, attrs: AttributeSet) {
    super.onInflate(context, attrs)
    val a = context.obtainStyledAttributes(attrs, NavigatorStyleables.DynamicFragmentNavigator)
    // Stays null when the attribute is absent.
    className = a.getString(0)
    a.recycle()
  }
}
