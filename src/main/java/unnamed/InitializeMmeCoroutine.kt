package unnamed

import android.app.Application
import com.belnevio.MMEController

/**
 * Initializes the InMobile SDK and then passes the user info map to it.
 *
 * @param application The application instance used for SDK initialization.
 * @param serverUrl The server URL used for the configuration and the SDK initialization.
 * @param controller The [MMEController] whose helpers are used.
 * @param deviceId The device ID used for the configuration.
 * @param publicKey The public key used for the configuration.
 * @param accountId The account ID used for the configuration.
 * @param productName The product name used for the configuration.
 * @param userInfo The user info map passed to the SDK after initialization.
 */
class InitializeMmeCoroutine(
    private val application: Application,
    private val serverUrl: String,
    private val controller: MMEController,
    private val deviceId: String,
    private val publicKey: ByteArray,
    private val accountId: String,
    private val productName: String,
    private val userInfo: Map<String, String>
) {

    /**
     * Initializes the SDK with the configured parameters.
     * Errors from the configuration and the SDK calls are propagated.
     *
     * @return The result of the user info update.
     */
    suspend fun initialize(): Any? {
        // Set up the application context helper before initializing the SDK
        application.initAppContext()

        // Create the SDK configuration
        val config = controller.apiHelper.createConfig(deviceId, publicKey, accountId, serverUrl, productName)

        // Initialize the MME SDK
        InMobileClient.initialize(application, config, serverUrl)

        // Update the user info
        return controller.inMobile.updateUserInfo(userInfo)
    }
}
