/*
 * Static helpers in three groups: code-to-name tables with reverse parsers, small integer
 * formulas, and string, list and set builders. The name tables take codes starting at 1. Some
 * return the string "null" for an unknown code, while others throw NullPointerException, so a
 * caller must know which kind it uses. Two helpers match on CommonHelpers.ordinalOf(value) rather
 * than on the raw code.
 */
package unnamed

import android.graphics.DashPathEffect
import com.microsoft.identity.common.java.logging.Logger
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object EnumMappers {
    @JvmField
    var lookupTable: IntArray? = null

    /**
     * Codes 1 and 2 have names; any other code returns the literal string "null" and does not
     * throw.
     */
    @JvmStatic
    fun workRequestName(value: Int): String {
        return when (value) {
            1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
            2 -> "DROP_WORK_REQUEST"
            else -> "null"
        }
    }

    /**
     * Codes 1 through 10 map to names; any other code returns "null".
     */
    @JvmStatic
    fun connectionResultName(value: Int): String {
        return when (value) {
            1 -> "ServiceDisconnected"
            2 -> "Ok"
            3 -> "ServiceUnavailable"
            4 -> "FeatureNotSupported"
            5 -> "DeveloperError"
            6 -> "TimedOut"
            7 -> "MissingDependency"
            8 -> "NotGathered"
            9 -> "NoData"
            10 -> "OtherError"
            else -> "null"
        }
    }

    /**
     * scrollEventName also uses this table to build its error message.
     */
    @JvmStatic
    fun scrollStateName(value: Int): String {
        return when (value) {
            1 -> "BEGIN_DRAG"
            2 -> "END_DRAG"
            3 -> "SCROLL"
            4 -> "MOMENTUM_BEGIN"
            5 -> "MOMENTUM_END"
            else -> "null"
        }
    }

    @JvmStatic
    fun workInfoStateName(value: Int): String {
        return when (value) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }

    /**
     * Exact, case-sensitive match: "solid" throws IllegalArgumentException with the value in the
     * message, and null throws NullPointerException.
     */
    @JvmStatic
    fun parseBorderStyle(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "SOLID" -> 1
            "DASHED" -> 2
            "DOTTED" -> 3
            else -> throw IllegalArgumentException("No enum constant com.facebook.react.views.view.ReactViewBackgroundDrawable.BorderStyle.$value")
        }
    }

    /**
     * Inverse of visibilityName, so parseVisibility("HIDE") is 2 and visibilityName(2) is "HIDE".
     */
    @JvmStatic
    fun parseVisibility(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "SHOW" -> 1
            "HIDE" -> 2
            else -> throw IllegalArgumentException("No enum constant com.adyen.checkout.card.SocialSecurityNumberVisibility.$value")
        }
    }

    /**
     * Matches ordinals 0 through 4 returned by CommonHelpers.ordinalOf, not value itself; any
     * other ordinal throws, and the message names the raw value through scrollStateName.
     */
    @JvmStatic
    fun scrollEventName(value: Int): String {
        return when (CommonHelpers.ordinalOf(value)) {
            0 -> "topScrollBeginDrag"
            1 -> "topScrollEndDrag"
            2 -> "topScroll"
            3 -> "topMomentumScrollBegin"
            4 -> "topMomentumScrollEnd"
            else -> throw IllegalArgumentException("Unsupported ScrollEventType: ${scrollStateName(value)}")
        }
    }

    /**
     * Dispatches on CommonHelpers.ordinalOf(value); ordinals other than 1 and 2 return null.
     */
    @JvmStatic
    fun createDashPathEffect(value: Int, borderWidth: Float): DashPathEffect? {
        return when (CommonHelpers.ordinalOf(value)) {
            1 -> {
                val dash = borderWidth * 3.0f
                // Dashes and gaps are three times the border width, so a width of 2f gives
                // intervals 6, 6, 6, 6; ordinal 2 uses 2, 2, 2, 2 instead.
                DashPathEffect(floatArrayOf(dash, dash, dash, dash), 0.0f)
            }
            2 -> {
                DashPathEffect(floatArrayOf(borderWidth, borderWidth, borderWidth, borderWidth), 0.0f)
            }
            else -> null
        }
    }

    /**
     * Unlike the tables above, an unknown code here throws NullPointerException instead of
     * returning "null".
     */
    @JvmStatic
    fun httpMethodName(value: Int): String {
        return when (value) {
            1 -> "post"
            2 -> "get"
            else -> throw NullPointerException()
        }
    }

    /**
     * Snake-case keys for the same codes as connectionResultName, except that code 10 gives
     * "other" rather than "other_error".
     */
    @JvmStatic
    fun connectionResultKey(value: Int): String {
        return when (value) {
            1 -> "service_disconnected"
            2 -> "ok"
            3 -> "service_unavailable"
            4 -> "feature_not_supported"
            5 -> "developer_error"
            6 -> "timed_out"
            7 -> "missing_dependency"
            8 -> "not_gathered"
            9 -> "no_data"
            10 -> "other"
            else -> throw NullPointerException()
        }
    }

    /**
     * Maps 1 through 16 to the letters a through p, so 5 gives "e"; 0 and 17 throw.
     */
    @JvmStatic
    fun indexToLetter(value: Int): String {
        return when (value) {
            1 -> "a"
            2 -> "b"
            3 -> "c"
            4 -> "d"
            5 -> "e"
            6 -> "f"
            7 -> "g"
            8 -> "h"
            9 -> "i"
            10 -> "j"
            11 -> "k"
            12 -> "l"
            13 -> "m"
            14 -> "n"
            15 -> "o"
            16 -> "p"
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns 1 or 2 unchanged and throws for anything else, so it serves as a range check.
     */
    @JvmStatic
    fun normalizeFlag(value: Int): Int {
        return when (value) {
            1 -> 1
            2 -> 2
            else -> throw NullPointerException()
        }
    }

    /**
     * Multiplies first, then divides with truncation toward zero: (7, 3, 2, 1) gives 21 / 2 = 10,
     * plus 1 is 11. The product wraps on Int overflow, and a divisor of 0 throws
     * ArithmeticException.
     */
    @JvmStatic
    fun mulDivAdd(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        return value * multiplier / divisor + offset
    }

    /**
     * The three values are summed with Int wraparound before HashMixer.mix sees them; offset is
     * added after mixing.
     */
    @JvmStatic
    fun mixSumOfThree(first: Int, second: Int, third: Int, salt: Int, offset: Int): Int {
        return HashMixer.mix(first + second + third, salt) + offset
    }

    /**
     * Both arguments are checked for null under the given names, but function is never invoked;
     * only the sequence's length is returned.
     */
    @JvmStatic
    fun checkedLength(sequence: CharSequence?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Int {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }

    /**
     * Example: "a" hashes to 97, so with addend 1 and multiplier 31 the result is (97 + 1) * 31 =
     * 3038.
     */
    @JvmStatic
    fun hashAddMultiply(text: String, addend: Int, multiplier: Int): Int {
        return (text.hashCode() + addend) * multiplier
    }

    /**
     * Appends the pair to path and finished (even if null) to list, then returns a fresh PairList
     * for the caller to fill next.
     */
    @JvmStatic
    fun addPairAndStartNext(first: Int, second: Int, path: PairList, list: ArrayList<Any?>, finished: PairList?): PairList {
        path.add(IntPair(first, second))
        list.add(finished)
        return PairList()
    }

    /**
     * Same as addPairAndStartNext without adding a pair.
     */
    @JvmStatic
    fun appendAndStartNext(list: ArrayList<Any?>, finished: PairList?): PairList {
        list.add(finished)
        return PairList()
    }

    /**
     * An index outside 0 until length throws before function is called.
     */
    @JvmStatic
    fun applyToCharAt(sequence: CharSequence, index: Int, function: Function1<Any?, Any?>): Any? {
        return function.invoke(sequence[index])
    }

    /**
     * Mutates builder: a null message is appended as the text "null".
     */
    @JvmStatic
    fun appendMessage(exception: IOException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun concatInt(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * A null type appends "null"; otherwise Class.toString adds a "class " or "interface " prefix.
     */
    @JvmStatic
    fun concatClass(prefix: String, type: Class<*>?): String {
        return StringBuilder(prefix).append(type).toString()
    }

    /**
     * The builder's whole content, including anything already in it, becomes the log tag and the
     * return value.
     */
    @JvmStatic
    fun appendTwoAndLog(builder: StringBuilder, first: String?, second: String?, message: String?): String {
        builder.append(first)
        builder.append(second)
        val tag = builder.toString()
        Logger.verbose(tag, message)
        return tag
    }

    @JvmStatic
    fun iteratorAfterChecks(sequence: Sequence<*>?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

    /**
     * checkNotNullExpressionValue throws with expression as its text if child returns null.
     */
    @JvmStatic
    fun childName(segment: String, parent: FqName, expression: String?): FqName {
        val child = parent.child(Name.identifier(segment))
        Intrinsics.checkNotNullExpressionValue(child, expression)
        return child
    }

    @JvmStatic
    fun addTwoPairs(first: Int, second: Int, path: PairList, third: Int, fourth: Int) {
        path.add(IntPair(first, second))
        path.add(IntPair(third, fourth))
    }

    /**
     * Duplicates collapse in the HashSet, so passing the same string twice adds it once; null is
     * stored like any other value.
     */
    @JvmStatic
    fun addFour(set: HashSet<Any?>, first: String?, second: String?, third: String?, fourth: String?) {
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    @JvmStatic
    fun mixSumOfTwo(first: Int, second: Int, salt: Int, offset: Int): Int {
        return HashMixer.mix(first + second, salt) + offset
    }

    @JvmStatic
    fun cropHandleName(value: Int): String {
        return when (value) {
            1 -> "ALL"
            2 -> "TOP_LEFT"
            3 -> "TOP_RIGHT"
            4 -> "BOTTOM_LEFT"
            5 -> "BOTTOM_RIGHT"
            6 -> "TOP"
            7 -> "BOTTOM"
            8 -> "LEFT"
            9 -> "RIGHT"
            10 -> "OTHER_TOP_LEFT"
            11 -> "OTHER_TOP_RIGHT"
            12 -> "OTHER_BOTTOM_LEFT"
            13 -> "OTHER_BOTTOM_RIGHT"
            14 -> "DIAGONAL_FROM_TOP_LEFT"
            15 -> "DIAGONAL_FROM_TOP_RIGHT"
            else -> throw NullPointerException()
        }
    }

    /**
     * Throws NullPointerException for any code but 1 or 2.
     */
    @JvmStatic
    fun visibilityName(value: Int): String {
        return when (value) {
            1 -> "SHOW"
            2 -> "HIDE"
            else -> throw NullPointerException()
        }
    }

    /**
     * Like the first name tables, an unknown code returns "null" rather than throwing.
     */
    @JvmStatic
    fun networkTypeName(value: Int): String {
        return when (value) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }
}
