// Members of ArgumentHolder that no code of this app in the build calls: R8 merged copies of
// library classes into it (a reflection caller's parameters and specs, a Tink key manager's key
// parsing and checks, a character-sequence matcher); they reach classes that don't exist here. Kept
// as they were; this file stays out of the build.
package unnamed

import java.security.GeneralSecurityException

public abstract class ArgumentHolderUnbuilt(
    public val source: Any?,
    public var kind: Int
) : ParameterSource {

    public constructor(i: Int) : this(CoroutineBuilders.listOfSize(i), 9)

    override val parameters: List<Param>
        get() = source as List<Param>

    abstract fun getBooleanValue(value: Boolean): Any?

    abstract fun reset()

    abstract fun createResolver(message: ProtoMessage): KeyConfig

    @Throws(ProtoParseException::class)
    abstract fun decodeKey(serialized: ProtoBytes): KeyConfig

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: ProtoMessage)

    abstract val caller: CallerSpec<*>

    abstract val callAdapter: AdapterSpec<*>

    abstract val parameterTypes: Array<Class<*>>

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
}
