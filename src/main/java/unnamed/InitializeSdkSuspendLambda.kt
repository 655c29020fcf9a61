/*
 * Runs SDK start-up. It starts a migration job asynchronously, runs a dispatched reset and migrate
 * step, and launches three background jobs. It then resolves the configuration and compares it
 * with the stored state. If an identity field differs, it clears two stored flags, stores the new
 * configuration and returns. Otherwise it stores any changed configuration and clears the flags
 * only when the awaited migration result is true.
 */
package unnamed

import com.belnevio.InMobileConfig
import com.belnevio.InMobileServerKeys
import com.belnevio.InvalidParameterException

/**
 * Starts the SDK's background jobs, resolves the configuration and updates the stored state
 * when the account, app or server keys differ from the stored configuration.
 */
internal class InitializeSdkSuspendLambda(
    private val container: InMobileManager,
    private val config: InMobileConfig?,
    private val accountGuid: String?,
    private val serverKeys: InMobileServerKeys?,
    private val appId: String?,
    private val clientId: String?
) {
    suspend operator fun invoke(coroutineScope: LaunchScope) {
        val manager = container
        // Starts the migration concurrently. Its result is awaited at the end, but only on the
        // path where the identity fields match.
        val pendingMigration = CoroutineLauncher.async(coroutineScope, null, 0, MigrationLambda(manager, null), 3)
        val obj = InMobileManager.dispatch(19464, manager)
        val filestore1 = obj as FilestoreReset
        filestore1.dispatch(3251)

        (InMobileManager.dispatch(18380, manager) as MigrationTask).migrate(61561)

        CoroutineLauncher.launch(coroutineScope, null, TermsSuspendLambda(manager, null), 3)
        CoroutineLauncher.launch(coroutineScope, null, ModuleSetupLambda(2, null), 3)
        CoroutineLauncher.launch(coroutineScope, null, ResetSuspendLambda(manager, null), 3)

        // An explicit config wins. Otherwise a config is built from the separate arguments, which
        // requires a non-null accountGuid.
        val resolvedConfig = config ?: run {
            val guid = accountGuid
            if (guid == null) {
                throw InvalidParameterException(
                    "AccountGUID is null or empty during initialize"
                )
            } else {
                InMobileConfig(guid, serverKeys, appId, clientId)
            }
        }

        // A failed load counts as no stored state, so every comparison below is made against null.
        val state = try {
            val filestore2 = InMobileManager.getStateStorage(manager)
            filestore2.load()
        } catch (_: Throwable) {
            null
        }

        // A change of account, app or either server public key invalidates the stored state. The
        // method returns here without awaiting the migration result.
        if (resolvedConfig.accountID != state?.accountID ||
            resolvedConfig.appID != state?.appID ||
            resolvedConfig.serverKeys.encryptionPubKey != state?.serverKeys?.encryptionPubKey ||
            resolvedConfig.serverKeys.signingPubKey != state?.serverKeys?.signingPubKey
        ) {
            val filestore3 = InMobileManager.getStateStorage(manager)
            filestore3.store(43204, false)
            InMobileManager.getStateStorage(manager).store(87485, false)
            InMobileManager.getStateStorage(manager).store(84246, resolvedConfig)
            return
        }
        // Same identity but other differing fields: only the config is rewritten and the flags
        // stay as stored.
        if (resolvedConfig != state) {
            InMobileManager.getStateStorage(manager).store(84246, resolvedConfig)
        }

        // A true migration result clears the same two flags that an identity change clears.
        val isAnyReset = pendingMigration.await() as Boolean
        if (isAnyReset) {
            val filestore4 = InMobileManager.getStateStorage(manager)
            filestore4.store(43204, false)
            InMobileManager.getStateStorage(manager).store(87485, false)
        }
    }
}
