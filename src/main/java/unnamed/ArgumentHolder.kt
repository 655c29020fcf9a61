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

    suspend fun callWithArgs(args: Array<out Any?>): Any? {
        return CoroutineLauncher.runOn(source as ActionContext) { callSuspend(args as Array<Any?>) }
    }

    // The arguments one by one; the array handed on keeps the arguments' own element type.
    @JvmName("callWithEach")
    suspend fun <T> callWithArgs(vararg args: T): Any? = callWithArgs(args as Array<out Any?>)

    suspend fun callWithArgs(): Any? = callWithArgs(arrayOf<Any?>())

    abstract suspend fun callSuspend(args: Array<Any?>): Any?

    // Calling the use case like a function runs it with the given arguments. The vararg array is
    // handed on as it is, typed by the call's arguments (String[] for strings), so a use case that
    // casts it to its own array type gets that type rather than Object[].
    suspend operator fun <T> invoke(vararg args: T): Any? = callWithArgs(args as Array<out Any?>)

    suspend operator fun invoke(): Any? = callWithArgs(arrayOf<Any?>())

    fun loadString(i: Int): String {
        return (source as Context).resources.getString(i)
    }

    companion object {
        // Marks a slot that holds no value yet, apart from a real null.
        @JvmField
        val EMPTY = Any()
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
