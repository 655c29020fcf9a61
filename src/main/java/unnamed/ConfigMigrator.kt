/*
 * Rebuilds a stored InMobileConfig from older storage layouts and saves it through stateDao. Every
 * call goes through migrate, whose selector is reduced modulo a value derived from
 * KeyProvider.seed() before the step is chosen. The schema step reads the stored schema number
 * from greyBox. If that number is not 2, it calls migrate again with the old schema and then
 * records 2. A schema below 1 is rebuilt from separate clearBox and greyBox entries, and schema 1
 * is rebuilt from one JSON object. Upgrade failures are logged and never thrown to the caller.
 */
package unnamed

import com.belnevio.InMobileConfig
import com.belnevio.InMobileServerKeys
import guard.KeyProvider
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class ConfigMigrator(
    private val clearBox: ClearBoxStore,
    private val greyBox: GreyBoxStore,
    private val stateDao: StateDao
) {
    // The selector picks the step: 1 checks the stored schema, 4 forwards the version, 5 migrates it
    fun migrate(selector: Int, vararg args: Any) {
        when (selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                // A missing schema value counts as 0, so a store with no marker is treated as
                // needing migration.
                val schema = greyBox.dispatch(86982, "i_schema") as Int? ?: 0

                if (schema != 2) {
                    migrate(61564, schema)
                    // The marker is written after the nested call returns, even if the config
                    // could not be rebuilt, because those errors are caught and logged inside. The
                    // upgrade is therefore not attempted again.
                    greyBox.dispatch(103186, "i_schema", 2)
                }
            }

            4 -> {
                migrate(36725, args[0] as Int)
            }

            5 -> {
                if ((args[0] as Int) < 1) { // upgrade from pre 10.8
                    // Any exception here becomes a failed Result, including a missing value hit by
                    // !! or a failed cast of the fetched keys. The config is saved only on
                    // success.
                    val config = runCatching {
                        InMobileConfig(
                            clearBox.getString("K9M4b(q")!!,
                            Base64Encoder.fetchKeys(
                                59402,
                                clearBox,
                                "Q@843cU",
                                InMobileServerKeys.serializer()
                            ) as InMobileServerKeys,
                            clearBox.getString("L0D4^32")?.takeIf { it != "null" },
                            greyBox.getString("a_advertId")
                        )
                    }.onSuccess { stateDao.save(84246, it) }

                    config.exceptionOrNull()?.let {
                        Log2.logger.logArgs("InMobileConfig could not be upgraded from pre-10.8 form")
                        Log2.logger.logThrowable(it)
                    }

                    // The two b_ flags are set only when the a_registeredState entry is present
                    // and holds true. A false or null value leaves them unset.
                    if (greyBox.dispatchKey(92942, "a_registeredState") as Boolean) {
                        if ((greyBox.dispatch(46500, "a_registeredState") as Boolean?) == true) {
                            greyBox.dispatch(11994, "b_registeredState", true)
                            greyBox.dispatch(11994, "b_instructionSetReceived", true)
                        }

                        greyBox.dispatchKey(8705, "a_registeredState")
                    }

                    // These calls run whether or not the config was rebuilt above.
                    with(clearBox) {
                        dispatch(44345, "L0D4^32") // clean up
                        dispatch(44345, "K9M4b(q")
                        dispatch(44345, "Q@843cU")
                        greyBox.dispatchKey(8705, "a_advertId")
                        dispatch(44345, "a_publicSDKToServerKey")
                        dispatch(44345, "a_publicVerificationKey")
                    }
                } else if ((args[0] as Int) == 1) { // upgrade from 10.8
                    val config = runCatching {
                        // If no init params are stored, the exception goes down the same logged
                        // failure path as a parse error.
                        val params = Base64Encoder.fetchKeys(59402, greyBox, "s_initParams", JsonObject.serializer()) as JsonObject?
                            ?: throw IllegalStateException("No previous config found")
                        InMobileConfig(
                            params["accountGuid"]!!.jsonPrimitive.content,
                            with(params) {
                                // Both keys are stored as JSON byte arrays. They are decoded to
                                // bytes and then Base64-encoded for InMobileServerKeys.
                                val serverEncryptionKey =
                                    Base64Encoder.encode(Json.decodeFromJsonElement(ByteArraySerializer(), this["serverEncryptionPubKey"]!!))
                                val serverVerificationKey =
                                    Base64Encoder.encode(Json.decodeFromJsonElement(ByteArraySerializer(), this["serverSigningPubKey"]!!))
                                // Only the two key strings come from the stored params. The
                                // algorithm names and the third field are fixed literals.
                                InMobileServerKeys(serverEncryptionKey, "RSA", "dummy", "RSA-PSS-SHA256", serverVerificationKey, "RSA")
                            },
                            params["applicationId"]?.jsonPrimitive?.content?.takeIf { it != "null" },
                            params["advertisingId"]?.jsonPrimitive?.content
                        )
                    }.onSuccess { stateDao.save(84246, it) }

                    config.exceptionOrNull()?.let {
                        Log2.logger.logArgs("InMobileConfig could not be upgraded from 10.8 form")
                        Log2.logger.logThrowable(it)
                    }
                }
            }
        }
    }
}
