package unnamed

import android.content.Context
import android.util.AttributeSet

/**
 * Destination that carries a class name read from its attributes.
 */
class NavigatorDestination(
    navigatorProvider: hq4,
) : vo4(navigatorProvider), kd2 {

    /**
     * The class name read from the attributes, or `null` if not set.
     */
    var className: String? = null


    /**
     * Includes className, matching equals, so equal destinations hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    /**
     * Inflates this destination and reads its class name from the attributes.
     *
     * @param context Context for inflating.
     * @param attrs Attributes for the destination.
     */
    override fun k(context: Context, attrs: AttributeSet) {
        super.k(context, attrs)
        context.resources.obtainAttributes(attrs, qs5.a).run {
            // A missing attribute leaves any earlier className in place instead of clearing it.
            getString(0).also {
                if (it != null) {
                    className = it
                }
            }
            // The attribute array must be recycled once read, after the value has been taken from
            // it.
            recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigatorDestination) return false
        // The parent's fields must match as well as className.
        if (!super.equals(other)) return false
        if (className != other.className) return false
        return true
    }
}
