/*
 * Suspend task that checks the context first, then builds a config from the stored package name,
 * payload, secret and app id through the MME instance's API helper, and hands it to the shared
 * InMobileClient setup.
 */
package unnamed

import android.content.Context
import com.belnevio.MME

class ConfigFetchAction(val context: Context, val mme: MME, val appId: String, val packageName: String, val secret: String, val payload: ByteArray) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        ContextUtils.checkContext(context);
        
        val setup = InMobileClient.setup;
        val apiHelper = MME.`access$getApiHelper`(mme);
        val config = apiHelper.createConfig(packageName, payload, secret, appId, null);
        setup.initialize(context, config, appId);
    }
}
