/*
 * Builds service objects from a scope. Each ModuleDefinition2 is a two-argument function whose
 * fixed `$id` picks one of thirty factory methods. A call enters at invoke with a scope and a
 * parameter holder, and invoke passes them with a per-id key to the chosen factory. The factory
 * reduces that key modulo a value computed from KeyProvider.opaqueKey() and acts on the remainder:
 * 3 takes the constructor's dependencies from the scope and returns a new instance, 2 re-enters
 * Policy, which calls the same factory with a second key, and any other remainder returns null.
 * The only state is `$id`, which is fixed at construction.
 */
package unnamed

import android.content.Context
import com.belnevio.sse.models.RuntimeInfo
import kotlin.jvm.internal.Lambda
import guard.KeyProvider

/**
 * `$id` is the class's only field and is set once by the constructor. Values 0 through 28 select a
 * named factory, and every other value, negatives included, falls through to createConnectionPool.
 * Extending Lambda with arity 2 and implementing Function2 lets the object stand wherever a (Any?,
 * Any?) -> Any? function is expected, with invoke as its body.
 */
class ModuleDefinition2(
    val `$id`: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Routes the call through the factory selected by `$id` with its second key. */
    fun Policy(sg: Scope, db: ParametersHolder): Any? {
        // The id-to-factory mapping here is the same as in invoke, so a re-dispatch always lands
        // back in the same factory and only the key differs. For example, with `$id` 12 invoke
        // passes 86402 to createPipeline, while this method passes 104763. Some second keys repeat
        // across ids (14043 for 15 and 20, 104763 for 12 and 21, 96123 for 24 and 28). Each one is
        // reduced on its own inside the factory it is passed to.
        return when (`$id`) {
            0 -> createLogger(i = 69123, sg, db)
            1 -> createPolicyHandler(i = 41043, sg, db)
            2 -> createSessionManager(i = 49683, sg, db)
            3 -> createSessionHandler(i = 89643, sg, db)
            4 -> createBatchQueue(i = 43203, sg, db)
            5 -> createEventTracker(i = 44283, sg, db)
            6 -> createDeviceProvider(i = 38883, sg, db)
            7 -> createRecorder(i = 39963, sg, db)
            8 -> createConfigStore(i = 54003, sg, db)
            9 -> createTelemetry(i = 65883, sg, db)
            10 -> createEmptyRegistry(i = 72363, sg, db)
            11 -> createBridge(i = 66963, sg, db)
            12 -> createPipeline(i = 104763, sg, db)
            13 -> createJobScheduler(i = 59403, sg, db)
            14 -> createSecurityFilter(i = 100443, sg, db)
            15 -> createCoordinator(i = 14043, sg, db)
            16 -> createDeviceRegistry(i = 51843, sg, db)
            17 -> createCompositeService(i = 8643, sg, db)
            18 -> createLocationTracker(i = 18363, sg, db)
            19 -> createNetworkClient(i = 79923, sg, db)
            20 -> createPreferences(i = 14043, sg, db)
            21 -> createSyncWorker(i = 104763, sg, db)
            22 -> createDefaultPolicy(i = 30243, sg, db)
            23 -> createNetworkMonitor(i = 64803, sg, db)
            24 -> createMessageRouter(i = 96123, sg, db)
            25 -> createCrashReporter(i = 58323, sg, db)
            26 -> createAccountService(i = 21603, sg, db)
            27 -> createStorage(i = 4323, sg, db)
            28 -> createAnalyticsSink(i = 96123, sg, db)
            else -> createConnectionPool(i = 38883, sg, db)
        }
    }

    /** Key 3 builds the instance, key 2 goes back through [Policy], any other key yields null. */
    fun createLogger(i: Int, vararg o: Any?): Any? {
        // Kotlin's % takes the sign of the dividend, so with these positive keys d is never
        // negative, whatever the divisor's sign. A zero divisor would make % throw
        // ArithmeticException before any branch is chosen. The divisor is recomputed on every
        // call, not cached.
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            3 -> {
                // o[0] and o[1] are cast without a check to Scope and ParametersHolder. Anything
                // else makes the cast throw ClassCastException, and a null o[0] throws as well
                // because the target type is non-null.
                var sg = o[0] as Scope
                // Only the first dependency is requested with a class produced by
                // DefinitionChecks.checkedKClass, which receives the scope, the parameter holder
                // and the expected Java class. Every later dependency in these factories is
                // requested with a plain KClass literal and null in the other two positions.
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                // The new Logger is returned typed as Any?, so the caller must cast it back to use
                // it.
                Logger(context)
            }

            // Branch order inside this when does not affect the result, because a remainder can
            // equal at most one of the constants. Several factories below list 2 before 3 with the
            // same effect.
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            else -> null
        }
    }

    /**
     * Same three-way choice as createLogger. On remainder 3 it wraps the scope's StateStore, the
     * only dependency, which is requested through checkedKClass.
     */
    fun createBatchQueue(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var stateStore = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", StateStore::class.java),
                    null
                ) as StateStore
                BatchQueue(stateStore)
            }

            else -> null
        }
    }

    /**
     * ConfigStore needs a Context, fetched through checkedKClass, and then a ConfigSource fetched
     * by plain type. The lookups run in the constructor's parameter order.
     */
    fun createConfigStore(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                // A failed lookup surfaces here as whatever Scope.get throws, and a wrongly typed
                // result as ClassCastException from the cast. Nothing in this method catches
                // either, so the exception reaches invoke's caller.
                var configSource = sg.get(null, ConfigSource::class, null) as ConfigSource
                ConfigStore(context, configSource)
            }

            else -> null
        }
    }

    /**
     * EventTracker takes a Context, which is checked, and an AnalyticsSink by plain type.
     * AnalyticsSink also has its own factory in this class under id 28.
     */
    fun createEventTracker(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var analyticsSink = sg.get(null, AnalyticsSink::class, null) as AnalyticsSink
                EventTracker(context, analyticsSink)
            }

            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            else -> null
        }
    }

    /**
     * DeviceProvider is built from the checked Context and the scope's CoreState, in that order.
     */
    fun createDeviceProvider(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var coreState = sg.get(null, CoreState::class, null) as CoreState
                DeviceProvider(context, coreState)
            }

            else -> null
        }
    }

    /**
     * Recorder takes four dependencies: the checked Context, then SecurityFilter, RecordSink and
     * TaskRunner.
     */
    fun createRecorder(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                // These three lookups run in a fixed order after the Context. If any of them
                // throws, no Recorder is built and the exception propagates.
                var securityFilter = sg.get(null, SecurityFilter::class, null) as SecurityFilter
                var recordSink = sg.get(null, RecordSink::class, null) as RecordSink
                var taskRunner = sg.get(null, TaskRunner::class, null) as TaskRunner
                Recorder(context, securityFilter, recordSink, taskRunner)
            }

            else -> null
        }
    }

    /**
     * SessionHandler takes the checked Context, a DefaultPolicy and a CoreState. DefaultPolicy's
     * own factory here (id 22) needs no dependencies.
     */
    fun createSessionHandler(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var defaultPolicy = sg.get(null, DefaultPolicy::class, null) as DefaultPolicy
                var coreState = sg.get(null, CoreState::class, null) as CoreState
                SessionHandler(context, defaultPolicy, coreState)
            }

            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            else -> null
        }
    }

    /**
     * Unlike most factories, the checked dependency here is CoreState rather than Context, and it
     * is the only constructor argument.
     */
    fun createSessionManager(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            3 -> {
                var sg = o[0] as Scope
                var coreState = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", CoreState::class.java),
                    null
                ) as CoreState
                SessionManager(coreState)
            }

            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            else -> null
        }
    }

    /**
     * DeviceRegistry checks CoreState first, then fetches Logger, AnalyticsSink, RuntimeInfo (the
     * type imported from com.belnevio.sse.models) and TaskRunner by plain type. The five arguments
     * are passed in fetch order.
     */
    fun createDeviceRegistry(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var coreState = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", CoreState::class.java),
                    null
                ) as CoreState
                var logger = sg.get(null, Logger::class, null) as Logger
                var analyticsSink = sg.get(null, AnalyticsSink::class, null) as AnalyticsSink
                var runtimeInfo = sg.get(null, RuntimeInfo::class, null) as RuntimeInfo
                var taskRunner = sg.get(null, TaskRunner::class, null) as TaskRunner
                DeviceRegistry(coreState, logger, analyticsSink, runtimeInfo, taskRunner)
            }

            else -> null
        }
    }

    /**
     * CompositeService checks EventSource, then takes CoreState, MessageRouter, ErrorReporter and
     * SecureStore by plain type. MessageRouter has its own factory here under id 24.
     */
    fun createCompositeService(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var eventSource = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", EventSource::class.java),
                    null
                ) as EventSource
                var coreState = sg.get(null, CoreState::class, null) as CoreState
                var messageRouter = sg.get(null, MessageRouter::class, null) as MessageRouter
                var errorReporter = sg.get(null, ErrorReporter::class, null) as ErrorReporter
                var secureStore = sg.get(null, SecureStore::class, null) as SecureStore
                CompositeService(eventSource, coreState, messageRouter, errorReporter, secureStore)
            }

            else -> null
        }
    }

    /**
     * SyncWorker checks EventSource, then fetches ProfileStore and TaskRunner by plain type.
     */
    fun createSyncWorker(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            3 -> {
                var sg = o[0] as Scope
                var eventSource = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", EventSource::class.java),
                    null
                ) as EventSource
                var profileStore = sg.get(null, ProfileStore::class, null) as ProfileStore
                var taskRunner = sg.get(null, TaskRunner::class, null) as TaskRunner
                SyncWorker(eventSource, profileStore, taskRunner)
            }

            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            else -> null
        }
    }

    /**
     * Pipeline checks ProfileStore, then fetches AccountService and StateStore. AccountService's
     * factory here (id 26) in turn requests DeviceRegistry and MessageRouter.
     */
    fun createPipeline(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var profileStore = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", ProfileStore::class.java),
                    null
                ) as ProfileStore
                var accountService = sg.get(null, AccountService::class, null) as AccountService
                var stateStore = sg.get(null, StateStore::class, null) as StateStore
                Pipeline(profileStore, accountService, stateStore)
            }

            else -> null
        }
    }

    /**
     * MessageRouter's checked dependency is MessageSource, followed by EventSource, ProfileStore,
     * StateStore and TaskRunner by plain type.
     */
    fun createMessageRouter(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var messageSource = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", MessageSource::class.java),
                    null
                ) as MessageSource
                var eventSource = sg.get(null, EventSource::class, null) as EventSource
                var profileStore = sg.get(null, ProfileStore::class, null) as ProfileStore
                var stateStore = sg.get(null, StateStore::class, null) as StateStore
                var taskRunner = sg.get(null, TaskRunner::class, null) as TaskRunner
                MessageRouter(messageSource, eventSource, profileStore, stateStore, taskRunner)
            }

            else -> null
        }
    }

    /**
     * Coordinator has the widest constructor in the class: Bridge through checkedKClass, then
     * twelve lookups by plain type. Pipeline, CompositeService, DeviceRegistry, AccountService and
     * MessageRouter among them also have factories in this class.
     */
    fun createCoordinator(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var bridge = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Bridge::class.java),
                    null
                ) as Bridge
                var accountSource = sg.get(null, AccountSource::class, null) as AccountSource
                var coreState = sg.get(null, CoreState::class, null) as CoreState
                var pipeline = sg.get(null, Pipeline::class, null) as Pipeline
                var compositeService = sg.get(null, CompositeService::class, null) as CompositeService
                var messageHandler = sg.get(null, MessageHandler::class, null) as MessageHandler
                var deviceRegistry = sg.get(null, DeviceRegistry::class, null) as DeviceRegistry
                var sessionStore = sg.get(null, SessionStore::class, null) as SessionStore
                var accountService = sg.get(null, AccountService::class, null) as AccountService
                var messageRouter = sg.get(null, MessageRouter::class, null) as MessageRouter
                var statusMonitor = sg.get(null, StatusMonitor::class, null) as StatusMonitor
                var stateStore = sg.get(null, StateStore::class, null) as StateStore
                var errorReporter = sg.get(null, ErrorReporter::class, null) as ErrorReporter
                // The thirteen locals are passed by position in the order they were fetched.
                // Reordering the constructor's parameters means reordering these arguments too.
                Coordinator(
                    bridge,
                    accountSource,
                    coreState,
                    pipeline,
                    compositeService,
                    messageHandler,
                    deviceRegistry,
                    sessionStore,
                    accountService,
                    messageRouter,
                    statusMonitor,
                    stateStore,
                    errorReporter
                )
            }

            else -> null
        }
    }

    /**
     * SecurityFilter wraps the checked SecureStore alone. createRecorder asks the scope for a
     * SecurityFilter by type.
     */
    fun createSecurityFilter(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var secureStore = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", SecureStore::class.java),
                    null
                ) as SecureStore
                SecurityFilter(secureStore)
            }

            else -> null
        }
    }

    /**
     * JobScheduler takes the checked Context, then ProfileStore and JobExecutor by plain type.
     */
    fun createJobScheduler(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var profileStore = sg.get(null, ProfileStore::class, null) as ProfileStore
                var jobExecutor = sg.get(null, JobExecutor::class, null) as JobExecutor
                JobScheduler(context, profileStore, jobExecutor)
            }

            else -> null
        }
    }

    /**
     * NetworkMonitor pairs the checked Context with a DefaultPolicy fetched by type.
     */
    fun createNetworkMonitor(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var defaultPolicy = sg.get(null, DefaultPolicy::class, null) as DefaultPolicy
                NetworkMonitor(context, defaultPolicy)
            }

            else -> null
        }
    }

    /**
     * NetworkClient needs only the checked Context.
     */
    fun createNetworkClient(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                NetworkClient(context)
            }

            else -> null
        }
    }

    /**
     * Storage needs only the checked Context.
     */
    fun createStorage(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                Storage(context)
            }

            else -> null
        }
    }

    /**
     * AccountService checks AccountSource, then takes six more by plain type: CoreState,
     * DeviceRegistry, MessageRouter, StateStore, SecureStore and TaskRunner. They are passed to
     * the constructor in that same order.
     */
    fun createAccountService(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var accountSource = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", AccountSource::class.java),
                    null
                ) as AccountSource
                var coreState = sg.get(null, CoreState::class, null) as CoreState
                var deviceRegistry = sg.get(null, DeviceRegistry::class, null) as DeviceRegistry
                var messageRouter = sg.get(null, MessageRouter::class, null) as MessageRouter
                var stateStore = sg.get(null, StateStore::class, null) as StateStore
                var secureStore = sg.get(null, SecureStore::class, null) as SecureStore
                var taskRunner = sg.get(null, TaskRunner::class, null) as TaskRunner
                AccountService(
                    accountSource,
                    coreState,
                    deviceRegistry,
                    messageRouter,
                    stateStore,
                    secureStore,
                    taskRunner
                )
            }

            else -> null
        }
    }

    /**
     * On remainder 3 the arguments in o are never read, so the scope and parameter holder matter
     * only on branch 2, where they are forwarded to Policy.
     */
    fun createDefaultPolicy(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                DefaultPolicy()
            }

            else -> null
        }
    }

    /**
     * Like createDefaultPolicy, this builds its result with no dependencies and reads o only to
     * forward it on branch 2.
     */
    fun createEmptyRegistry(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                EmptyRegistry()
            }

            else -> null
        }
    }

    /**
     * CrashReporter needs only the checked Context.
     */
    fun createCrashReporter(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                CrashReporter(context)
            }

            else -> null
        }
    }

    /**
     * LocationTracker needs only the checked Context.
     */
    fun createLocationTracker(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                LocationTracker(context)
            }

            else -> null
        }
    }

    /**
     * PolicyHandler takes the checked Context and a DefaultPolicy fetched by type, the same pair
     * that NetworkMonitor and ConnectionPool use.
     */
    fun createPolicyHandler(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var defaultPolicy = sg.get(null, DefaultPolicy::class, null) as DefaultPolicy
                PolicyHandler(context, defaultPolicy)
            }

            else -> null
        }
    }

    /**
     * Preferences needs only the checked Context.
     */
    fun createPreferences(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                Preferences(context)
            }

            else -> null
        }
    }

    /**
     * Telemetry needs only the checked Context.
     */
    fun createTelemetry(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                Telemetry(context)
            }

            else -> null
        }
    }

    /**
     * Here BridgeSource is the checked dependency, and Context is fetched afterwards by plain
     * type. So in this factory the Context lookup does not go through checkedKClass.
     */
    fun createBridge(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var bridgeSource = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", BridgeSource::class.java),
                    null
                ) as BridgeSource
                var context = sg.get(null, Context::class, null) as Context
                Bridge(bridgeSource, context)
            }

            else -> null
        }
    }

    /**
     * AnalyticsSink needs only the checked Context. EventTracker and DeviceRegistry request it
     * from the scope by type.
     */
    fun createAnalyticsSink(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                AnalyticsSink(context)
            }

            else -> null
        }
    }

    /**
     * Reached for every `$id` outside 0 through 28. It builds a ConnectionPool from the checked
     * Context and a DefaultPolicy.
     */
    fun createConnectionPool(i: Int, vararg o: Any?): Any? {
        var d = (i % (KeyProvider.opaqueKey() xor 0x8ee9e2e1.toInt()))
        return when (d) {
            2 -> Policy(o[0] as Scope, o[1] as ParametersHolder)

            3 -> {
                var sg = o[0] as Scope
                var context = sg.get(
                    null,
                    DefinitionChecks.checkedKClass(sg, "\$this\$single", o[1] as ParametersHolder, "it", Context::class.java),
                    null
                ) as Context
                var defaultPolicy = sg.get(null, DefaultPolicy::class, null) as DefaultPolicy
                ConnectionPool(context, defaultPolicy)
            }

            else -> null
        }
    }

    /**
     * This is the entry point when the object is called as a function. The two arguments become
     * the vararg array o, so o[0] is the scope and o[1] the parameters. For example, with `$id` 4
     * this calls createBatchQueue(30242, scope, parameters), and whichever branch the remainder
     * selects decides whether a BatchQueue, a second pass through Policy or null comes back.
     */
    override operator fun invoke(scope: Any?, parameters: Any?): Any? {
        val result = when (`$id`) {
            0 -> createLogger(i = 63722, scope, parameters)
            1 -> createPolicyHandler(i = 18362, scope, parameters)
            2 -> createSessionManager(i = 19442, scope, parameters)
            3 -> createSessionHandler(i = 95042, scope, parameters)
            4 -> createBatchQueue(i = 30242, scope, parameters)
            5 -> createEventTracker(i = 45362, scope, parameters)
            6 -> createDeviceProvider(i = 23762, scope, parameters)
            7 -> createRecorder(i = 101522, scope, parameters)
            8 -> createConfigStore(i = 55082, scope, parameters)
            9 -> createTelemetry(i = 35642, scope, parameters)
            10 -> createEmptyRegistry(i = 102602, scope, parameters)
            11 -> createBridge(i = 8642, scope, parameters)
            12 -> createPipeline(i = 86402, scope, parameters)
            13 -> createJobScheduler(i = 46442, scope, parameters)
            14 -> createSecurityFilter(i = 81002, scope, parameters)
            15 -> createCoordinator(i = 29162, scope, parameters)
            16 -> createDeviceRegistry(i = 33482, scope, parameters)
            17 -> createCompositeService(i = 82082, scope, parameters)
            18 -> createLocationTracker(i = 54002, scope, parameters)
            19 -> createNetworkClient(i = 9722, scope, parameters)
            20 -> createPreferences(i = 38882, scope, parameters)
            21 -> createSyncWorker(i = 104762, scope, parameters)
            22 -> createDefaultPolicy(i = 83162, scope, parameters)
            23 -> createNetworkMonitor(i = 43202, scope, parameters)
            24 -> createMessageRouter(i = 72362, scope, parameters)
            25 -> createCrashReporter(i = 64802, scope, parameters)
            26 -> createAccountService(i = 96122, scope, parameters)
            27 -> createStorage(i = 44282, scope, parameters)
            28 -> createAnalyticsSink(i = 84242, scope, parameters)
            else -> createConnectionPool(i = 106922, scope, parameters)
        }
        // The factory's value is returned unchanged. A null here means the remainder matched
        // neither 2 nor 3 on the final pass, and a built instance still needs a cast by the
        // caller.
        return result
    }
}
