/*
 * Lets a Connection be run by invoking this object as a suspend function, which returns the result
 * of its call.
 */
package unnamed

import com.adyen.checkout.core.api.Connection

class CallableSuspendLambda3(private val callable: Connection<*>) {
    suspend operator fun invoke(): Any? {
        return callable.call()
    }
}
