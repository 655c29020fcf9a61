package unnamed

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import java.util.Arrays

/**
 * Each member casts source to the type it needs, so only members fitting the constructor's source
 * work; others throw ClassCastException.
 */
public abstract class ArgumentHolder(
    public val source: Any?,
    public var kind: Int
) {

    public constructor(source: ViewPager2) : this(source, 2)

    public constructor(source: ActionContext) : this(source, 4)

    public constructor(source: Context) : this(source, 3)

    suspend fun callWithArgs(args: Array<Any?>): Any? {
        return CoroutineLauncher.runOn(source as ActionContext) { callSuspend(args) }
    }

    abstract suspend fun callSuspend(args: Array<Any?>): Any?

    // Calling the use case like a function runs it with the given arguments.
    suspend operator fun invoke(vararg args: Any?): Any? = callWithArgs(arrayOf(*args))

    fun loadString(i: Int): String {
        return (source as Context).resources.getString(i)
    }

    override fun toString(): String {
        // Only kind 5 prints its values; an empty list then gives an empty string rather than the
        // default form.
        if (kind != 5) {
            return super.toString()
        }
        val builder = StringBuilder()
        val values = source as List<*>
        if (!values.isEmpty()) {
            builder.append("values=")
            builder.append(Arrays.toString(values.toTypedArray()))
        }
        return builder.toString()
    }
}
