package unnamed

import com.google.gson.JsonElement
import ua.KeyProvider

/**
 * One callable for five jobs: moduleType 0 to 2 define dependency modules, 3 reads JSON text, 4
 * and above fill the telephony form.
 */
class TelephonyModules(
    @JvmField val moduleType: Int
) : (Any?) -> Any? {

    /**
     * One shared instance per moduleType from 0 to 4, so invoke picks the matching body.
     */
    companion object {
        @JvmField
        val telephonyFormatter = TelephonyModules(0)
        @JvmField
        val simModuleInitializer = TelephonyModules(1)
        @JvmField
        val networkModuleInitializer = TelephonyModules(2)
        @JvmField
        val jsonTextExtractor = TelephonyModules(3)
        @JvmField
        val coreModuleInitializer = TelephonyModules(4)

        // Fills the telephony log form; the body runs only when the key-derived index selects it.
        @JvmStatic
        fun buildTelephonyJson(i: Int, vararg os: Any?): Unit? {
            // Only remainders 3 and 4 do work; any other remainder returns null before os is read.
            val index = i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val unit: Unit?
            if (index != 3) {
                // The remainder-4 path returns null even after filling the form, so only the
                // remainder-3 path reports Unit.
                unit = null
                if (index != 4) {
                    return null
                }
                // os needs at least one element of the expected type, or the cast or index throws.
                val builder = os[0] as FormJsonBuilder
                val transform = MalwareCheckFactory.INSTANCE_14
                FormJsonBuilder.addField(builder, "mobile_country_code", FieldRegistry.mobileCountryCode(), null, 12)
                // The country-code field is added twice, once per call.
                FormJsonBuilder.addField(builder, "mobile_country_code", FieldRegistry.mobileCountryCode(), null, 12)
                FormJsonBuilder.addField(builder, "iso_country_code", FieldRegistry.lookupField(71297), null, 12)
                FormJsonBuilder.addField(builder, "mobile_network_code", FieldRegistry.lookupField(89667), null, 12)
                FormJsonBuilder.addField(builder, "phone_type", FieldRegistry.lookupField(23792), null, 12)
                FormJsonBuilder.addField(builder, "sim_state", FieldRegistry.lookupField(12993), null, 12)
                FormJsonBuilder.addField(builder, "network_name", FieldRegistry.lookupField(105869), null, 12)
                FormJsonBuilder.addValue(builder, "cell_tower_id", FieldRegistry.cellTowerId())
                FormJsonBuilder.addValue(builder, "local_area_code", FieldRegistry.localAreaCode())
                FormJsonBuilder.addValue(builder, "cell_tower_latitude", FieldRegistry.cellTowerLatitude())
                FormJsonBuilder.addValue(builder, "cell_tower_longitude", FieldRegistry.cellTowerLongitude())
                // subscriber_id is the only field passed through transform, and with 4 instead of
                // 12 as the last argument.
                FormJsonBuilder.addField(
                    builder,
                    "subscriber_id",
                    FieldRegistry.lookupField(87514),
                    transform,
                    4
                )
                FormJsonBuilder.addField(builder, "network_type", FieldRegistry.lookupField(17310), null, 12)
                FormJsonBuilder.addField(
                    builder,
                    "group_identifier_level1",
                    FieldRegistry.lookupField(14),
                    null,
                    12
                )
                FormJsonBuilder.addField(builder, "mms_user_agent_profile", FieldRegistry.lookupField(49705), null, 12)
                FormJsonBuilder.addField(builder, "mms_user_agent", FieldRegistry.lookupField(45384), null, 12)
                FormJsonBuilder.addField(builder, "network_country_iso", FieldRegistry.lookupField(101548), null, 12)
                FormJsonBuilder.addValue(builder, "phone_count", FieldRegistry.lookupField(32431))
                FormJsonBuilder.addBoolean(builder, "has_icc_card", FieldRegistry.lookupField(22695))
                FormJsonBuilder.addBoolean(
                    builder,
                    "hearing_aid_compatible",
                    FieldRegistry.lookupField(8656)
                )
                FormJsonBuilder.addBoolean(
                    builder,
                    "is_network_roaming",
                    FieldRegistry.lookupField(105858)
                )
                FormJsonBuilder.addBoolean(
                    builder,
                    "is_sms_capable",
                    FieldRegistry.lookupField(106939)
                )
                FormJsonBuilder.addBoolean(
                    builder,
                    "is_tty_mode_supported",
                    FieldRegistry.lookupField(55100)
                )
                FormJsonBuilder.addBoolean(
                    builder,
                    "is_voice_capable",
                    FieldRegistry.lookupField(73461)
                )
                FormJsonBuilder.addBoolean(
                    builder,
                    "is_world_phone",
                    FieldRegistry.lookupField(65902)
                )
                // Collects the entries that survive re-resolution; commitEntries then replaces the
                // builder's entries with this list.
                val arrayList = ArrayList<JsonEntry>()
                for (entry in builder.entries() as List<JsonEntry>) {
                    var result = entry
                    val key = result.name()
                    val type = result.dataField(32407) as FieldType
                    val failure = result.result()
                    val logger = Logging.logger
                    // Every entry returned by entries() gets this error line before it is
                    // re-resolved.
                    Logger.error(
                        " Collection of telephony_info_logs." + key + " (" + type + ") failed due to " + failure + ". Value will be null in the log."
                    )
                    val replacement = ResultFactory.create(97205, null)
                    // A null replacement drops the entry from the committed list.
                    if (replacement != null) {
                        if (replacement !== result.result() && replacement != result.result()) {
                            if (replacement is ConvertedResult) {
                                // A ConvertedResult goes back into the builder as a resolved value
                                // and is left out of the list.
                                FormJsonBuilder.addResolved(
                                    builder,
                                    result.name(),
                                    result.dataField(32407) as FieldType,
                                    replacement.resolve(57241)
                                )
                                continue
                            }
                            // Keeps the name and type of the entry, swapping only its result.
                            result = JsonEntry.withResult(result, replacement)
                        }
                        arrayList.add(result)
                    }
                }
                builder.commitEntries(72372, arrayList)
            } else {
                // Re-enters with a fixed selector and reports Unit to the caller.
                buildTelephonyJson(69124, os[0] as FormJsonBuilder)
                unit = Unit
            }
            return unit
        }

        @JvmStatic
        fun asText(element: JsonElement): CharSequence? {
            return resolveText(64803, element) as CharSequence?
        }

        // Reads a JSON element as text; the body runs only when the key-derived index selects it.
        @JvmStatic
        fun resolveText(i: Int, vararg os: Any?): CharSequence? {
            val index = i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
            val sequence: CharSequence?
            if (index != 3) {
                if (index != 4) {
                    return null
                }
                sequence = asText(os[0] as JsonElement)
            } else {
                val element = os[0] as JsonElement
                // Gson throws rather than returning null when the element has no single string
                // form.
                sequence = element.asString
            }
            return sequence
        }
    }

    /**
     * Registers a store, a service derived from it and a binding for each of three pairs, all in
     * the root scope.
     */
    fun defineThirdModule(i: Int, vararg os: Any?): Unit? {
        val index = i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 3) {
            unit = null
            if (index != 4) {
                return null
            }
            val module = os[0] as DiModule
            val logStoreFactory = FactoryLambda(19)
            val root = ScopeRegistry.ROOT
            // The store must be registered first because derive takes its entry.
            val logStoreEntry = DefinitionHelper.register(DefinitionSpec(root, LogStore::class, logStoreFactory, emptyList()), module)
            // Read once and reused for every definition in this module.
            val eager = module.eagerCreation
            if (eager) {
                // Each entry is also marked for eager creation whenever the module asks for it.
                module.registerEager(logStoreEntry)
            }
            val logServiceFactory = DefinitionHelper.derive(module, logStoreEntry, null, 5)
            val logServiceEntry = DefinitionHelper.register(DefinitionSpec(root, LogService::class, logServiceFactory, emptyList()), module)
            if (eager) {
                module.registerEager(logServiceEntry)
            }
            BindingHelper.bind(ModuleBinding(module, logServiceEntry), null)
            val qualifier = MalwareCheckFactory.QUALIFIER
            val configStoreFactory = DerivedDefinition(13)
            val configStoreEntry = DefinitionHelper.register(DefinitionSpec(root, ConfigStore::class, configStoreFactory, emptyList()), module)
            if (eager) {
                module.registerEager(configStoreEntry)
            }
            // Only the config service is derived with a qualifier; the other services pass null.
            val configServiceFactory = DefinitionHelper.derive(module, configStoreEntry, qualifier, 8)
            val configServiceEntry = DefinitionHelper.register(DefinitionSpec(root, ConfigService::class, configServiceFactory, emptyList()), module)
            if (eager) {
                module.registerEager(configServiceEntry)
            }
            BindingHelper.bind(ModuleBinding(module, configServiceEntry), null)
            val metricsStoreFactory = ProviderLambda(6)
            val metricsStoreEntry = DefinitionHelper.register(DefinitionSpec(root, MetricsStore::class, metricsStoreFactory, emptyList()), module)
            if (eager) {
                module.registerEager(metricsStoreEntry)
            }
            val metricsServiceFactory = DefinitionHelper.derive(module, metricsStoreEntry, null, 23)
            val metricsServiceEntry = DefinitionHelper.register(DefinitionSpec(root, MetricsService::class, metricsServiceFactory, emptyList()), module)
            if (eager) {
                module.registerEager(metricsServiceEntry)
            }
            BindingHelper.bind(ModuleBinding(module, metricsServiceEntry), null)
        } else {
            // Routes back through applyModule, which picks the body by this instance's moduleType.
            applyModule(os[0] as DiModule)
            unit = Unit
        }
        return unit
    }

    /**
     * Defines event dispatching, session and device store/service pairs, a token provider and a
     * policy evaluator, each with its own binding.
     */
    fun defineSecondModule(i: Int, vararg os: Any?): Unit? {
        val index = i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 3) {
            unit = null
            if (index != 4) {
                return null
            }
            val module = os[0] as DiModule
            val dispatcherFactory = FactoryLambda(20)
            val root = ScopeRegistry.ROOT
            val dispatcherEntry = DefinitionHelper.register(DefinitionSpec(root, EventDispatcher::class, dispatcherFactory, emptyList()), module)
            val eager = module.eagerCreation
            if (eager) {
                module.registerEager(dispatcherEntry)
            }
            BindingHelper.bind(ModuleBinding(module, dispatcherEntry), null)
            val sessionStoreFactory = FactoryLambda(17)
            val sessionStoreEntry = DefinitionHelper.register(DefinitionSpec(root, SessionStore::class, sessionStoreFactory, emptyList()), module)
            if (eager) {
                module.registerEager(sessionStoreEntry)
            }
            val sessionServiceFactory = DefinitionHelper.derive(module, sessionStoreEntry, null, 3)
            val sessionServiceEntry = DefinitionHelper.register(DefinitionSpec(root, SessionService::class, sessionServiceFactory, emptyList()), module)
            if (eager) {
                module.registerEager(sessionServiceEntry)
            }
            BindingHelper.bind(ModuleBinding(module, sessionServiceEntry), null)
            val deviceStoreFactory = FactoryLambda(26)
            val deviceStoreEntry = DefinitionHelper.register(DefinitionSpec(root, DeviceStore::class, deviceStoreFactory, emptyList()), module)
            if (eager) {
                module.registerEager(deviceStoreEntry)
            }
            val deviceServiceFactory = DefinitionHelper.derive(module, deviceStoreEntry, null, 1)
            val deviceServiceEntry = DefinitionHelper.register(DefinitionSpec(root, DeviceService::class, deviceServiceFactory, emptyList()), module)
            if (eager) {
                module.registerEager(deviceServiceEntry)
            }
            BindingHelper.bind(ModuleBinding(module, deviceServiceEntry), null)
            val tokenFactory = FactoryLambda(9)
            val tokenEntry = DefinitionHelper.register(DefinitionSpec(root, TokenProvider::class, tokenFactory, emptyList()), module)
            if (eager) {
                module.registerEager(tokenEntry)
            }
            BindingHelper.bind(ModuleBinding(module, tokenEntry), null)
            val policyFactory = ProviderLambda(3)
            val policyEntry = DefinitionHelper.register(DefinitionSpec(root, PolicyEvaluator::class, policyFactory, emptyList()), module)
            if (eager) {
                module.registerEager(policyEntry)
            }
            BindingHelper.bind(ModuleBinding(module, policyEntry), null)
        } else {
            applyModule(os[0] as DiModule)
            unit = Unit
        }
        return unit
    }

    /**
     * Registers four definitions with no BindingHelper call, unlike the other two modules.
     */
    fun defineFirstModule(i: Int, vararg os: Any?): Unit? {
        val index = i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 3) {
            unit = null
            if (index != 4) {
                return null
            }
            val module = os[0] as DiModule
            val requestBuilderFactory = FactoryLambda.CREATE_REQUEST_BUILDER
            val root = ScopeRegistry.ROOT
            val requestBuilderEntry = DefinitionHelper.register(DefinitionSpec(root, RequestBuilder::class, requestBuilderFactory, emptyList()), module)
            val eager = module.eagerCreation
            if (eager) {
                module.registerEager(requestBuilderEntry)
            }
            val responseParserFactory = FactoryLambda.CREATE_RESPONSE_PARSER
            val responseParserEntry = DefinitionHelper.register(DefinitionSpec(root, ResponseParser::class, responseParserFactory, emptyList()), module)
            if (eager) {
                module.registerEager(responseParserEntry)
            }
            val encoderFactory = FactoryLambda.CREATE_PAYLOAD_ENCODER
            val encoderEntry = DefinitionHelper.register(DefinitionSpec(root, PayloadEncoder::class, encoderFactory, emptyList()), module)
            if (eager) {
                module.registerEager(encoderEntry)
            }
            val decoderFactory = FactoryLambda.CREATE_PAYLOAD_DECODER
            val decoderEntry = DefinitionHelper.register(DefinitionSpec(root, PayloadDecoder::class, decoderFactory, emptyList()), module)
            if (eager) {
                module.registerEager(decoderEntry)
            }
        } else {
            applyModule(os[0] as DiModule)
            unit = Unit
        }
        return unit
    }

    /**
     * Every moduleType other than 0 and 1, including 3 and 4, goes to defineThirdModule.
     */
    fun applyModule(module: DiModule) {
        when (moduleType) {
            0 -> defineFirstModule(36724, module)
            1 -> defineSecondModule(36724, module)
            else -> defineThirdModule(6484, module)
        }
    }

    /**
     * p1 must match what the chosen body casts os[0] to: a DiModule for 0 to 2, a JsonElement for
     * 3, a FormJsonBuilder otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        return when (moduleType) {
            0 -> defineFirstModule(49683, p1)
            1 -> defineSecondModule(37803, p1)
            2 -> defineThirdModule(84243, p1)
            3 -> resolveText(21604, p1)
            else -> buildTelephonyJson(86403, p1)
        }
    }
}
