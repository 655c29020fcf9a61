/*
 * Turns a Connection into a suspend function that returns its call() result.
 */
package unnamed

import com.adyen.checkout.core.api.Connection

class CallableSuspendLambda4(val callable: Connection<*>) : suspend (TaskScope) -> Any? {  override suspend fun invoke(scope: TaskScope): Any? = callable.call()  }
