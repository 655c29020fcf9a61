/*
 * Builds the objects of a dependency scope: each ServiceDefinitions instance is a two-argument
 * function whose invoke receives a DefinitionScope and DefinitionParameters and routes on id to
 * one builder. Every builder reduces a fixed code modulo a divisor formed from
 * KeyProvider.dispatchKey() xor a constant. Depending on the remainder, it either constructs its
 * object from dependencies pulled out of the scope, re-enters with a second fixed code, or returns
 * null. Builders for ids 0 to 8 are static and call themselves again; builders for ids 9 and above
 * re-enter through create, which dispatches on the same id. The divisor is read on every call, so
 * each result depends on the key at call time.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import com.belnevio.MMENetworking
import com.belnevio.MMEWrapper
import com.belnevio.sse.models.RuntimeInfo

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import kotlinx.serialization.json.Json

import guard.KeyProvider

/**
 * Single-instance definitions for the dependency scope. Each instance builds the
 * service selected by [id]; every builder picks its branch from the code it is
 * given, taken modulo a key supplied at runtime.
 */
class ServiceDefinitions(@JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Holds one shared instance for each of ids 0 to 8, plus the static builders those ids reach;
     * invoke on any of these instances passes its two arguments to a companion builder with a
     * fixed code.
     */
    companion object {
        /**
         * Id 0: invoke routes it to createRuntimeInfo.
         */
        @JvmField
        val runtimeInfoFactory = ServiceDefinitions(0)

        /**
         * Id 1: invoke routes it to createBlackBoxStorage.
         */
        @JvmField
        val blackColorStoreFactory = ServiceDefinitions(1)

        /**
         * Id 2: invoke routes it to createWrapper.
         */
        @JvmField
        val wrapperFactory = ServiceDefinitions(2)

        /**
         * Id 3: invoke routes it to createStoragePreferences, not to a package-related builder.
         */
        @JvmField
        val packageInfoFactory = ServiceDefinitions(3)

        /**
         * Id 4: invoke routes it to createJson.
         */
        @JvmField
        val jsonFactory = ServiceDefinitions(4)

        /**
         * Id 5: invoke routes it to createCoroutineScope.
         */
        @JvmField
        val serviceLocatorFactory = ServiceDefinitions(5)

        /**
         * Id 6: invoke routes it to createSecureStorage, the builder that opens the preference
         * files.
         */
        @JvmField
        val storageFactory = ServiceDefinitions(6)

        /**
         * Id 7: invoke routes it to createGreyBoxStorage.
         */
        @JvmField
        val greyColorStoreFactory = ServiceDefinitions(7)

        /**
         * Id 8: invoke routes it to createGreyStore.
         */
        @JvmField
        val greyStoreFactory = ServiceDefinitions(8)

        /**
         * Branch 3 wraps the scope's SecureStorage in a BlackBoxStorage tagged COLORBOX_BLACK.
         * Branch 4 calls this method again with a fixed code and the same two arguments, and any
         * other remainder returns null. args must hold the scope at index 0; the branch-4 path
         * also reads index 1, so fewer elements there throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun createBlackBoxStorage(code: Int, vararg args: Any?): BlackBoxStorage? {
            // Kotlin % keeps the sign of the dividend, so with these positive codes the branch is
            // never negative and is smaller than the divisor's magnitude. A divisor of zero throws
            // ArithmeticException instead of choosing a branch.
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val storage: BlackBoxStorage?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                // This call ends only when code 48603 gives 3 or an unhandled remainder under the
                // same divisor; a remainder of 4 again would call back here without end.
                storage = createBlackBoxStorage(48603, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                val scope = args[0] as DefinitionScope
                // A null from the scope makes this non-null cast throw rather than yielding a null
                // storage.
                val storageManager = scope.get(null, SecureStorage::class, null) as SecureStorage
                storage = BlackBoxStorage(storageManager, ColorBoxColor.COLORBOX_BLACK)
            }
            return storage
        }

        /**
         * Branch 3 takes its store from the scope's MessageHandler; branch 4 calls itself with a
         * fixed code, and other remainders give null.
         */
        @JvmStatic
        fun createGreyStore(code: Int, vararg args: Any?): GreyStore? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val store: GreyStore?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                store = createGreyStore(23763, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                val scope = args[0] as DefinitionScope
                // The class passed to get comes from DefinitionChecks.checkedClass, which also
                // receives the scope and the parameters, so args[1] must be a DefinitionParameters
                // on this path or the cast fails.
                val handler = scope.get(
                    null,
                    DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", MessageHandler::class.java),
                    null,
                ) as MessageHandler
                // The store is obtained from the handler, not constructed here; the nullable cast
                // lets a null from the handler pass out as this method's result.
                store = handler.greyStore(99361) as GreyStore?
            }
            return store
        }

        /**
         * The branches are swapped compared with most companion builders: 4 builds from the
         * scope's JsonSerializer and 3 calls itself with a fixed code.
         */
        @JvmStatic
        fun createJson(code: Int, vararg args: Any?): Json? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val json: Json?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                val scope = args[0] as DefinitionScope
                val serializer = scope.get(
                    null,
                    DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", JsonSerializer::class.java),
                    null,
                ) as JsonSerializer
                // The Json instance comes from the serializer, and a null from generateJson passes
                // through unchanged.
                json = serializer.generateJson(25925) as Json?
            } else {
                json = createJson(84244, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            }
            return json
        }

        /**
         * Branch 3 opens one common preferences file plus one file per ColorBoxColor and hands
         * them, with the scope's AccountSource, to a new SecureStorage. Branch 4 calls itself with
         * a fixed code, and other remainders give null.
         */
        @JvmStatic
        fun createSecureStorage(code: Int, vararg args: Any?): SecureStorage? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val storage: SecureStorage?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                storage = createSecureStorage(75603, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                val scope = args[0] as DefinitionScope
                // Context is resolved through checkedClass, so this path reads args[1] as well as
                // args[0].
                val context = scope.get(
                    null,
                    DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                    null,
                ) as Context
                val accountSource = scope.get(null, AccountSource::class, null) as AccountSource

                // A single fixed-name file opened with MODE_PRIVATE holds data shared across all
                // color boxes.
                val commonSharedPreferences: SharedPreferences =
                    context.getSharedPreferences(
                        "1b765411-49d1-413b-b667-2950763a671a",
                        Context.MODE_PRIVATE,
                    )

                // Files are appended in values() order, so index i of the list belongs to the
                // constant with ordinal i; the capacity is preset to that count.
                val boxes = ColorBoxColor.values()
                val boxesSharedPreferences = ArrayList<SharedPreferences>(boxes.size)
                for (commonBox in boxes) {
                    // The preference name field is chosen by the runtime key as well.
                    val nameBranch = 51842 % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
                    boxesSharedPreferences.add(
                        context.getSharedPreferences(
                            if (nameBranch != 1) {
                                if (nameBranch != 2) null else commonBox.secondaryName
                            } else {
                                commonBox.primaryName
                            },
                            Context.MODE_PRIVATE,
                        ),
                    )
                }

                // Argument order is account source, common preferences, then the per-box list.
                storage = SecureStorage(accountSource, commonSharedPreferences, boxesSharedPreferences)
            }
            return storage
        }

        /**
         * Branch 3 returns a RuntimeInfo built from two fixed strings; branch 4 calls itself with
         * a fixed code, and other remainders give null.
         */
        @JvmStatic
        fun createRuntimeInfo(code: Int, vararg args: Any?): RuntimeInfo? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val info: RuntimeInfo?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                info = createRuntimeInfo(102603, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                // No scope lookup happens here, so neither argument is read on this path.
                info = RuntimeInfo("Android-MME-FULL-2024.2.2", "ARXAN")
            }
            return info
        }

        /**
         * Branch 3 wraps the scope's SecureStorage in a new StoragePreferences; branch 4 calls
         * itself with a fixed code, and other remainders give null.
         */
        @JvmStatic
        fun createStoragePreferences(code: Int, vararg args: Any?): StoragePreferences? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val preferences: StoragePreferences?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                preferences = createStoragePreferences(9723, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                val scope = args[0] as DefinitionScope
                preferences = StoragePreferences(scope.get(null, SecureStorage::class, null) as SecureStorage)
            }
            return preferences
        }

        /**
         * Branch 3 returns MMEWrapper itself; branch 4 calls itself with a fixed code, and other
         * remainders give null.
         */
        @JvmStatic
        fun createWrapper(code: Int, vararg args: Any?): MMEWrapper? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val wrapper: MMEWrapper?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                wrapper = createWrapper(24843, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                // MMEWrapper is used as a value of its own type, so it is a Kotlin object and
                // every build returns that same instance.
                wrapper = MMEWrapper
            }
            return wrapper
        }

        /**
         * Branch 3 wraps the scope's SecureStorage in a GreyBoxStorage tagged COLORBOX_GREY,
         * mirroring the black-box builder. Branch 4 calls itself with a fixed code, and other
         * remainders give null.
         */
        @JvmStatic
        fun createGreyBoxStorage(code: Int, vararg args: Any?): GreyBoxStorage? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val storage: GreyBoxStorage?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                storage = createGreyBoxStorage(97203, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            } else {
                val scope = args[0] as DefinitionScope
                val storageManager = scope.get(null, SecureStorage::class, null) as SecureStorage
                storage = GreyBoxStorage(storageManager, ColorBoxColor.COLORBOX_GREY)
            }
            return storage
        }

        /**
         * Branches are swapped as in createJson: 4 builds and 3 calls itself with a fixed code.
         * The building path ignores both arguments.
         */
        @JvmStatic
        fun createCoroutineScope(code: Int, vararg args: Any?): SdkCoroutineScope? {
            val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val coroutineScope: SdkCoroutineScope?
            if (branch != 3) {
                if (branch != 4) {
                    return null
                }
                // The scope comes from the manager held by MobileTelemetrySdk, not from the
                // DefinitionScope, and a null from coroutineScope passes through.
                coroutineScope = MobileTelemetrySdk.inMobileManager.coroutineScope(15122) as SdkCoroutineScope?
            } else {
                coroutineScope = createCoroutineScope(103684, args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
            }
            return coroutineScope
        }
    }

    /**
     * Instance builders share one shape: branch 3 constructs, branch 2 re-enters through create,
     * and any other remainder returns null. Here the built object is a MultipartPayloadSender over
     * the scope's ApiProvider.
     */
    fun createMultipartPayloadSender(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val apiProvider = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", ApiProvider::class.java),
                null,
            ) as ApiProvider
            result = MultipartPayloadSender(apiProvider)
        } else {
            // Re-entry follows this instance's id, not this method: create picks its builder by
            // id, so under id 12 it returns here with a second code, while other ids reach other
            // builders.
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a JsonArrayDataSource over the scope's DataManager; branch 2 re-enters
     * through create.
     */
    fun createJsonArrayDataSource(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val eqStore = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", DataManager::class.java),
                null,
            ) as DataManager
            result = JsonArrayDataSource(eqStore)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 resolves four dependencies and passes them to MessageHandler in lookup order; only
     * the first goes through checkedClass.
     */
    fun createMessageHandler(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val eqHolder = scope.get(null, DataManager::class, null) as DataManager
            val jsonGenerator = scope.get(null, JsonSerializer::class, null) as JsonSerializer
            val storageManager = scope.get(null, SecureStorage::class, null) as SecureStorage
            result = MessageHandler(context, eqHolder, jsonGenerator, storageManager)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 needs no dependencies, so the arguments are read only when branch 2 forwards them
     * to create.
     */
    fun createApiProvider(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            result = ApiProvider()
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a ContextBinding from the scope's Context and DataManager. invoke reaches
     * this builder for any id outside 0 to 28, negative ones included, and create reaches it for
     * any id outside 9 to 28.
     */
    fun createContextBinding(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val eqHolder = scope.get(null, DataManager::class, null) as DataManager
            result = ContextBinding(context, eqHolder)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    fun createNetworkStateCollector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            result = NetworkStateCollector(context)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    fun createContextCollector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            result = ContextCollector(context)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * p1 is the DefinitionScope and p2 the DefinitionParameters; each builder receives them as its
     * args[0] and args[1]. Ids 0 to 8 go to companion builders and 9 to 28 to instance builders.
     * Some ids share a code: 11 and 21 use 41042, 15 and 24 use 35642, and 17 and 22 use 46442.
     * Builders sharing a code therefore take the same branch for any key.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> createRuntimeInfo(65884, p1, p2)
            1 -> createBlackBoxStorage(97204, p1, p2)
            2 -> createWrapper(64804, p1, p2)
            3 -> createStoragePreferences(30244, p1, p2)
            4 -> createJson(3243, p1, p2)
            5 -> createCoroutineScope(56163, p1, p2)
            6 -> createSecureStorage(31324, p1, p2)
            7 -> createGreyBoxStorage(32404, p1, p2)
            8 -> createGreyStore(81004, p1, p2)
            9 -> createNetworkStateCollector(11882, p1, p2)
            10 -> createDataManager(68042, p1, p2)
            11 -> createPackageDataCollector(41042, p1, p2)
            12 -> createMultipartPayloadSender(86402, p1, p2)
            13 -> createInMobileManager(24842, p1, p2)
            14 -> createCameraCapabilities(99362, p1, p2)
            15 -> createContextCollector(35642, p1, p2)
            16 -> createLocalDataCollector(57242, p1, p2)
            17 -> createContextHolder(46442, p1, p2)
            18 -> createSessionSource(92882, p1, p2)
            19 -> createRunningTasksJsonSource(36722, p1, p2)
            20 -> createLocationDisclosureFetcher(14042, p1, p2)
            21 -> createDataManagerClient(41042, p1, p2)
            22 -> createJsonArrayDataSource(46442, p1, p2)
            23 -> createApiProvider(101522, p1, p2)
            24 -> createInMobileClient(35642, p1, p2)
            25 -> createJsonSerializer(9722, p1, p2)
            26 -> createDeviceInfoCollector(103682, p1, p2)
            27 -> createFridaDetector(10802, p1, p2)
            28 -> createMessageHandler(76682, p1, p2)
            else -> createContextBinding(31322, p1, p2)
        }
    }

    /**
     * Branch 3 resolves eight dependencies and passes them to InMobileManager in lookup order.
     * That order must match the constructor's parameter order.
     */
    fun createInMobileManager(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            // The coroutine scope resolved here is the one id 5 produces, so that definition must
            // resolve before this one can build.
            val coroutineScope = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", SdkCoroutineScope::class.java),
                null,
            ) as SdkCoroutineScope
            val accountSource = scope.get(null, AccountSource::class, null) as AccountSource
            val managerCore = scope.get(null, ManagerCore::class, null) as ManagerCore
            val settingsApplier = scope.get(null, SettingsApplier::class, null) as SettingsApplier
            val resilientIdService = scope.get(null, ResilientIdService::class, null) as ResilientIdService
            val stateStorage = scope.get(null, StateStorage::class, null) as StateStorage
            val storageManager = scope.get(null, SecureStorage::class, null) as SecureStorage
            val locationDisclosureService = scope.get(null, DataDisclosureService::class, null) as DataDisclosureService
            result = InMobileManager(
                coroutineScope,
                accountSource,
                managerCore,
                settingsApplier,
                resilientIdService,
                stateStorage,
                storageManager,
                locationDisclosureService,
            )
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds an InMobileClient from a Coordinator, the ApiProvider, the networking layer,
     * an ApiClientHolder and the InMobileManager. Two of these are produced by ids 23 and 13 of
     * this class.
     */
    fun createInMobileClient(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val coordinator = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Coordinator::class.java),
                null,
            ) as Coordinator
            val apiProvider = scope.get(null, ApiProvider::class, null) as ApiProvider
            val networking = scope.get(null, MMENetworking::class, null) as MMENetworking
            val apiClientHolder = scope.get(null, ApiClientHolder::class, null) as ApiClientHolder
            val inMobileManager = scope.get(null, InMobileManager::class, null) as InMobileManager
            result = InMobileClient(coordinator, apiProvider, networking, apiClientHolder, inMobileManager)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a DeviceInfoCollector; branch 2 re-enters through create.
     */
    fun createDeviceInfoCollector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val eqHolder = scope.get(null, DataManager::class, null) as DataManager
            val dataDisclosureService = scope.get(null, DataDisclosureService::class, null) as DataDisclosureService
            // The constructor takes the disclosure service before the DataManager, the reverse of
            // the lookup order above.
            result = DeviceInfoCollector(context, dataDisclosureService, eqHolder)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 constructs a DataManager with no dependencies; it is the object many other builders
     * here resolve from the scope.
     */
    fun createDataManager(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            result = DataManager()
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 constructs a FridaDetector with no dependencies; the arguments are read only on the
     * branch-2 path.
     */
    fun createFridaDetector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            result = FridaDetector()
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a LocationDisclosureFetcher from Context, the disclosure service and the
     * DataManager, in that order.
     */
    fun createLocationDisclosureFetcher(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val dataDisclosureService = scope.get(null, DataDisclosureService::class, null) as DataDisclosureService
            val eqHolder = scope.get(null, DataManager::class, null) as DataManager
            result = LocationDisclosureFetcher(context, dataDisclosureService, eqHolder)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a RunningTasksJsonSource from the scope's Context alone.
     */
    fun createRunningTasksJsonSource(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            result = RunningTasksJsonSource(context)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Second-stage dispatch used by branch 2 of the instance builders, with a code of its own for
     * each id. Ids 0 to 8 have no case and fall to createContextBinding. Each case returns to the
     * builder that called it, so that builder ends only when its second code gives 3 or an
     * unhandled remainder. A second 2 comes back here with the same code again.
     */
    fun create(scope: DefinitionScope?, params: DefinitionParameters?): Any? {
        return when (id) {
            9 -> createNetworkStateCollector(30243, scope, params)
            10 -> createDataManager(37803, scope, params)
            11 -> createPackageDataCollector(23763, scope, params)
            12 -> createMultipartPayloadSender(20523, scope, params)
            13 -> createInMobileManager(101523, scope, params)
            14 -> createCameraCapabilities(93963, scope, params)
            15 -> createContextCollector(57243, scope, params)
            16 -> createLocalDataCollector(103683, scope, params)
            17 -> createContextHolder(78843, scope, params)
            18 -> createSessionSource(90723, scope, params)
            19 -> createRunningTasksJsonSource(85323, scope, params)
            20 -> createLocationDisclosureFetcher(105843, scope, params)
            21 -> createDataManagerClient(57243, scope, params)
            22 -> createJsonArrayDataSource(74523, scope, params)
            23 -> createApiProvider(39963, scope, params)
            24 -> createInMobileClient(85323, scope, params)
            25 -> createJsonSerializer(43203, scope, params)
            26 -> createDeviceInfoCollector(48603, scope, params)
            27 -> createFridaDetector(37803, scope, params)
            28 -> createMessageHandler(65883, scope, params)
            else -> createContextBinding(18363, scope, params)
        }
    }

    /**
     * Branch 3 builds CameraCapabilities from the scope's Context and disclosure service.
     */
    fun createCameraCapabilities(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val dataDisclosureService = scope.get(null, DataDisclosureService::class, null) as DataDisclosureService
            result = CameraCapabilities(context, dataDisclosureService)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a DataManagerClient over the scope's DataManager, resolved through
     * checkedClass.
     */
    fun createDataManagerClient(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val eqHolder = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", DataManager::class.java),
                null,
            ) as DataManager
            result = DataManagerClient(eqHolder)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a ContextHolder from Context and the disclosure service.
     */
    fun createContextHolder(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val locationDataDisclosureService = scope.get(null, DataDisclosureService::class, null) as DataDisclosureService
            result = ContextHolder(context, locationDataDisclosureService)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a PackageDataCollector from four dependencies, led by the StoragePreferences
     * that id 3 produces. The DataManager is not among them.
     */
    fun createPackageDataCollector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val storagePreferences = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", StoragePreferences::class.java),
                null,
            ) as StoragePreferences
            val packageManager = scope.get(null, PackageManager::class, null) as PackageManager
            val jsonGenerator = scope.get(null, JsonSerializer::class, null) as JsonSerializer
            val storageManager = scope.get(null, SecureStorage::class, null) as SecureStorage
            result = PackageDataCollector(storagePreferences, packageManager, jsonGenerator, storageManager)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a SessionSource from the JsonSerializer and SecureStorage, which ids 25 and
     * 6 produce.
     */
    fun createSessionSource(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val jsonGenerator = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", JsonSerializer::class.java),
                null,
            ) as JsonSerializer
            val secureStorage = scope.get(null, SecureStorage::class, null) as SecureStorage
            result = SessionSource(jsonGenerator, secureStorage)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 builds a LocalDataCollector from the scope's Context and DataManager.
     */
    fun createLocalDataCollector(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val scope = args[0] as DefinitionScope
            val context = scope.get(
                null,
                DefinitionChecks.checkedClass(scope, "\$this\$single", args[1] as DefinitionParameters, "it", Context::class.java),
                null,
            ) as Context
            val eqHolder = scope.get(null, DataManager::class, null) as DataManager
            result = LocalDataCollector(context, eqHolder)
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }

    /**
     * Branch 3 constructs a JsonSerializer with no dependencies. createJson, createMessageHandler,
     * createSessionSource and createPackageDataCollector all resolve this serializer from the
     * scope.
     */
    fun createJsonSerializer(code: Int, vararg args: Any?): Any? {
        val branch = code % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            result = JsonSerializer()
        } else {
            result = create(args[0] as DefinitionScope?, args[1] as DefinitionParameters?)
        }
        return result
    }
}
