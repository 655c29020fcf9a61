package unnamed

import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter

/**
 * Binds a single JSON property to target property and its adapters
 */
internal data class JsonBinding<T : Any>(
  val jsonName: String,
  val adapter: JsonFieldAdapter<*>,
  val property: KProperty1<T, Any?>,
  val parameter: KParameter?,
  val propertyIndex: Int
) {
  /**
   * Prints as "Binding(...)", listing the fields in constructor order.
   */
  override fun toString(): String {
    return "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, " +
      "parameter=$parameter, propertyIndex=$propertyIndex)"
  }
}
