/*
 * Holds stateless static helpers: integer-to-name lookups for status, anchor and value types,
 * small arithmetic, concatenation through StringBuilder, and null checks that report
 * caller-supplied names. The lookups treat an unknown number in two ways. The code-mapping
 * functions throw NullPointerException, while the name lookups return the text "null". Null
 * strings passed to the concatenation helpers are written as the text "null", not skipped. Callers
 * must pass the exact names they want in a null-check failure, because none are defaulted.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import org.bouncycastle.asn1.ASN1ObjectIdentifier as ObjectId
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider as AlgorithmRegistry
import unnamed.DefinitionParameters as InjectionParameters

object CommonUtils {
  /**
   * Returns its input unchanged for 1 to 4; any other value, zero included, throws
   * NullPointerException.
   */
  @JvmStatic
  fun normalizeCode(responseCode: Int): Int = when (responseCode) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
  }

  /**
   * Gives lower-snake names for codes 1 through 11; 0 or 12 throws instead of returning a
   * fallback.
   */
  @JvmStatic
  fun statusCodeToString(statusCode: Int): String = when (statusCode) {
    1 -> "service_disconnected"
    2 -> "ok"
    3 -> "service_unavailable"
    4 -> "feature_not_supported"
    5 -> "developer_error"
    6 -> "timed_out"
    7 -> "missing_dependency"
    8 -> "permission_error"
    9 -> "not_gathered"
    10 -> "no_data"
    11 -> "other"
    else -> throw NullPointerException()
  }

  /**
   * Shifts 1 to 5 down by one into a Long, so 3 gives 2L; anything outside that range throws.
   */
  @JvmStatic
  fun secondsToMillis(seconds: Int) = when (seconds) {
    1 -> 0L
    2 -> 1L
    3 -> 2L
    4 -> 3L
    5 -> 4L
    else -> throw NullPointerException()
  }

  /**
   * Rebases value from offset, scales it, then adds base: value 5, offset 1, scale 2 and base 10
   * give (5-1)*2+10 = 18.
   */
  @JvmStatic
  fun scaleAndOffset(value: Float, offset: Float, scale: Float, base: Float): Float {
    return (value - offset) * scale + base
  }

  @JvmStatic
  fun combine(first: Expression, second: Expression, third: Expression): Expression =
    first.copy().plus(second).plus(third)

  /**
   * Takes the store from the hosting activity, so view models obtained through it are shared by
   * every fragment of that activity. requireActivity throws when the fragment is detached, and
   * name labels the failure if the store is null.
   */
  @JvmStatic
  fun requireViewModelStore(fragment: Fragment, name: String): ViewModelStore {
    val viewModelStore = fragment.requireActivity().viewModelStore
    Intrinsics.checkNotNullExpressionValue(viewModelStore, name)
    return viewModelStore
  }

  /**
   * Writes into the caller's builder, so its earlier content stays in front of the class name; a
   * null suffix is written as "null".
   */
  @JvmStatic
  fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?): String {
    builder.append(type.name)
    builder.append(suffix)
    return builder.toString()
  }

  @JvmStatic
  fun concatWithObjectId(prefix: String, id: ObjectId?, suffix: String?): String {
    return StringBuilder(prefix).append(id).append(suffix).toString()
  }

  @JvmStatic
  fun concatWithFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
  }

  @JvmStatic
  fun appendValue(prefix: String, value: Any?): String {
    return StringBuilder(prefix).append(value).toString()
  }

  @JvmStatic
  fun concatObject(prefix: String, value: Any?): String {
    return prefix + value
  }

  @JvmStatic
  fun concatThree(first: String?, second: String?, third: String?): String {
    return first + second + third
  }

  @JvmStatic
  fun appendWithChar(builder: StringBuilder, text: String?, end: Char): String {
    builder.append(text)
    builder.append(end)
    return builder.toString()
  }

  @JvmStatic
  fun appendFour(
    builder: StringBuilder,
    first: String?,
    second: String?,
    third: String?,
    fourth: String?
  ): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
  }

  /**
   * An exception without a message appends the text "null".
   */
  @JvmStatic
  fun appendErrorMessage(error: GeneralSecurityException, builder: StringBuilder): String {
    builder.append(error.message)
    return builder.toString()
  }

  /**
   * Returns the builder rather than a string so callers can keep appending; "w=", 3, " h=", 4 and
   * null give "w=3 h=4null".
   */
  @JvmStatic
  fun buildIntPairMessage(
    prefix: String,
    first: Int,
    middle: String?,
    second: Int,
    suffix: String?
  ): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
  }

  /**
   * Fails with the given names if scope or parameters is null, then returns the Kotlin class for
   * type; neither argument is used otherwise.
   */
  @JvmStatic
  fun kotlinClassOf(
    scope: Any?,
    scopeName: String,
    parameters: InjectionParameters?,
    parametersName: String,
    type: Class<*>
  ): KClass<*> {
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return Reflection.getOrCreateKotlinClass(type)
  }

  /**
   * A repeated key replaces the earlier CodedValue.
   */
  @JvmStatic
  fun putCodedValue(code: Int, name: String?, map: HashMap<String?, CodedValue>, key: String?) {
    map.put(key, CodedValue(code, name))
  }

  // Only null is expected here; any instance is rejected.
  @JvmStatic
  fun checkNeverInstantiated(value: UninstantiatedType?) {
    if (value != null) {
      throw ClassCastException()
    }
  }

  /**
   * The builder keeps the appended id, so reusing it for a second registration leaves the earlier
   * text as a prefix.
   */
  @JvmStatic
  fun registerAlgorithm(builder: StringBuilder, id: ObjectId?, registry: AlgorithmRegistry, value: String?) {
    builder.append(id)
    registry.addAlgorithm(builder.toString(), value)
  }

  // Only null is expected here; any instance is rejected.
  @JvmStatic
  fun checkElementNeverInstantiated(element: CoroutineContext.Element?) {
    if (element != null) {
      throw ClassCastException()
    }
  }

  /**
   * Compares against the joined text, so "ab", "c", "abc" is true, and two nulls match only
   * "nullnull".
   */
  @JvmStatic
  fun equalsConcatenation(prefix: String?, suffix: String?, value: String?): Boolean {
    return value == prefix + suffix
  }

  @JvmStatic
  fun anchorTypeName(type: Int): String = when (type) {
    1 -> "UNKNOWN"
    2 -> "HORIZONTAL_DIMENSION"
    3 -> "VERTICAL_DIMENSION"
    4 -> "LEFT"
    5 -> "RIGHT"
    6 -> "TOP"
    7 -> "BOTTOM"
    8 -> "BASELINE"
    else -> "null"
  }

  @JvmStatic
  fun valueTypeName(type: Int): String = when (type) {
    1 -> "STRING"
    2 -> "STRING_SET"
    3 -> "INT"
    4 -> "LONG"
    5 -> "FLOAT"
    6 -> "BOOLEAN"
    else -> "null"
  }

  /**
   * Uses the same eleven codes as statusCodeToString, but in upper camel case, so 6 gives
   * TimedOut.
   */
  @JvmStatic
  fun statusName(status: Int): String = when (status) {
    1 -> "ServiceDisconnected"
    2 -> "Ok"
    3 -> "ServiceUnavailable"
    4 -> "FeatureNotSupported"
    5 -> "DeveloperError"
    6 -> "TimedOut"
    7 -> "MissingDependency"
    8 -> "PermissionError"
    9 -> "NotGathered"
    10 -> "NoData"
    11 -> "OtherError"
    else -> "null"
  }
}
