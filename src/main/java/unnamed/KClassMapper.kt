/*
 * Adapts KClassDescriber.describe into a function from a class to a NumberNode.
 */
package unnamed

import kotlin.reflect.KClass

object KClassMapper : Function1<KClass<*>, NumberNode> {

    override fun invoke(kc: kotlin.reflect.KClass<*>) = KClassDescriber.describe(kc)
}
