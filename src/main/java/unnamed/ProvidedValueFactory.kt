/*
 * Every invocation returns ProvidedValue(12), and it takes no arguments.
 */
package unnamed

import kotlin.jvm.functions.Function0

object ProvidedValueFactory : Function0<ProvidedValue> {
  override fun invoke() = ProvidedValue(12)
}
