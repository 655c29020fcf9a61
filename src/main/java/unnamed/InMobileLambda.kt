/*
 * Returns the result of execute(23775) on the MME's inMobile member.
 */
package unnamed

import com.belnevio.MME

class InMobileLambda(val inMobile: MME) :
        suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = inMobile.inMobile.execute(23775)
}
