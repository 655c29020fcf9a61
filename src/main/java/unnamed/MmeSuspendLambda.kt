/*
 * Passes the enabled flag to mme.inMobile.call with a fixed code and returns its result.
 */
package unnamed

import com.belnevio.MME

private suspend fun MmeSuspendLambda(mme: MME, enabled: Boolean): Any? {
    return mme.inMobile.call(17300, enabled)
}
