package unnamed

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import java.security.GeneralSecurityException
import java.util.Arrays

/**
 * Each member casts source to the type it needs, so only members fitting the constructor's source
 * work; others throw ClassCastException.
 */
public abstract class ArgumentHolder(
    public val source: Any?,
    public var kind: Int
) : ParameterSource {

    public constructor(source: ViewPager2) : this(source, 2)

    public constructor(source: ActionContext) : this(source, 4)

    public constructor(source: Context) : this(source, 3)

    public constructor(i: Int) : this(CoroutineBuilders.listOfSize(i), 9)

    override val parameters: List<Param>
        get() = source as List<Param>

    abstract fun getBooleanValue(value: Boolean): Any?

    abstract fun reset()

    suspend fun callWithArgs(args: Array<Any?>): Any? {
        return CoroutineLauncher.runOn(source as ActionContext, CallWithArgsBlock(this, args, null))
    }

    abstract fun createResolver(message: ProtoMessage): KeyConfig

    @Throws(ProtoParseException::class)
    abstract fun decodeKey(serialized: ProtoBytes): KeyConfig

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: ProtoMessage)

    abstract val caller: CallerSpec<*>

    abstract val callAdapter: AdapterSpec<*>

    abstract val parameterTypes: Array<Class<*>>

    abstract suspend fun callSuspend(args: Array<Any?>): Any?

    abstract val declaredAnnotations: List<Annotation>

    val declaringClass: Class<*>
        get() = (source as ClassHolder).heldClass

    abstract val member: MemberSpec?

    abstract val options: List<Any?>

    abstract val parameterList: List<Any?>

    abstract val returnValueType: ValueTypeSpec<*>

    abstract val serializer: SerializerSpec<*>

    // Static when there is no parameter or only a single static one.
    override val isStatic: Boolean
        get() {
            val list = source as List<*>
            return list.isEmpty() || list.size == 1 && (list[0] as Param).isStatic
        }

    abstract fun matchesDefault(): Boolean

    fun matchesSequence(s: CharSequence?, i2: Int): Boolean {
        // An offset past the end fails here: for "abc", 3 is accepted and 4 throws.
        if (s == null || i2 < 0 || s.length - i2 < 0) {
            throw IllegalArgumentException()
        }
        // With no checker, matching falls back to matchesDefault.
        val checker = source as SequenceChecker? ?: return matchesDefault()
        // A checker result of 0 means match and 1 means no match; any other result defers to
        // matchesDefault.
        return when (checker.check(s, i2)) {
            0 -> {
                true
            }

            1 -> {
                false
            }

            else -> matchesDefault()
        }
    }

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
