package unnamed

import javax.inject.Provider

/**
 * The provider's value as the type the caller needs, e.g. a constructor's parameter type; a value
 * of another type fails with ClassCastException where it is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Provider<*>.provided(): T = get() as T

/**
 * A value handed out by a provider, holding the number it was made with.
 */
class ProvidedValue(val value: Int)
