/*
 * Turns a one-argument function into a ValueObserver whose identity is that function.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
  val wrapperId: Int,
  val function: Function1<Any?, Unit>
) : ValueObserver, FunctionAdapter {

  constructor(function: Function1<Any?, Unit>) : this(0, function)

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) = function.invoke(value)

  override fun hashCode() = function.hashCode()

  override fun equals(other: Any?): Boolean {
    // wrapperId is ignored, so wrappers of the same function are equal, and hashCode matches this.
    return other is ValueObserver && other is FunctionAdapter && function == other.functionDelegate
  }

}
