/*
 * Suspend function object that, when invoked with a coroutine scope, passes the activity, options
 * and callback to MME's authenticate call and returns null.
 */
package unnamed

import com.belnevio.MME
import kotlinx.coroutines.CoroutineScope

class AuthenticateCoroutine2(
    private val mme: MME,
    private val activit: androidx.fragment.app.FragmentActivity,
    private val authOptions: AuthOptions,
    private val callbackImp: AuthenticationCallbackImp2,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        mme.authenticate(activit, authOptions, callbackImp)
        return null
    }
}
