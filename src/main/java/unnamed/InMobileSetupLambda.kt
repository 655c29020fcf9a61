package unnamed

import android.content.Context
import com.belnevio.InMobileConfig
import com.belnevio.InMobileFailedException
import java.io.File
import kotlinx.coroutines.CoroutineScope

class InMobileSetupLambda(
  private val context: Context,
  private val config: InMobileConfig?,
  private val accountId: String
) : suspend (CoroutineScope) -> Any? {
  public override suspend fun invoke(p1: CoroutineScope): Any? {
    InMobileSdkInitializer.instance.getComponent(context = context)
    /*
     * Check to see if a Frida server exists on the file system.  If one does exist, then throw an exception so
     * that the InMobile SDK is not set up.
     */
    if (
      File("/data/local/tmp/frida-server").exists() ||
        File("/data/local/tmp/re.frida.server").exists()
    ) {
      // Throwing here means entitlements are never set for this account.
      throw InMobileFailedException("Initialize failed, device is compromised")
    }
    // An explicit config wins; the stored config is decoded only when config is null.
    val inMobileConfig =
      config
        ?: context.loadInMobileConfig(
          gson = InMobileSdkInitializer.koin.get<ConfigDecoder>(),
        )
    InMobileSdkInitializer.koin.get<EntitlementsHandler>().setEntitlements(
      accountId = accountId,
      inMobileConfig = inMobileConfig
    )
    // This reports the config's accountID, which can differ from the accountId passed in.
    return "Setup complete for accountID ${inMobileConfig.accountID}"
  }
}
