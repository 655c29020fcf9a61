/*
 * Registers the definitions of InstanceRegistry modules into a KoinContext. indexModules first
 * flattens the modules and their included modules into one ordered set. It then copies each
 * mapping into the definitions map, each singleton factory into byHash and each scoped factory
 * into the scope registry. loadModules wraps this with timing when INFO logging is on. Because
 * overrideAllowed is true, a repeated key is logged as a warning and replaced.
 */
package unnamed

class ModuleIndexer {
    val registry: KoinContext = KoinContext()
    val overrideAllowed: Boolean = true

    fun indexModules(modules: List<InstanceRegistry>) {
        val appRegistry = registry
        // Flatten the modules and everything they include into one set, depth first
        var remaining = modules
        // The set stores a module reached through several parents only once. Insertion order
        // decides which duplicate key is written last.
        var registries = emptySet<InstanceRegistry>()
        while (remaining.isNotEmpty()) {
            val head = remaining.first() ?: throw IllegalStateException("Flatten - No head element in list")
            remaining = remaining.subList(1, remaining.size)
            val included = head.instances
            if (included.isEmpty()) {
                registries = registries + head
                continue
            }
            // Included modules are placed ahead of the remaining modules. For [A, B] where A
            // includes C, the set order is A, C, B.
            remaining = included + remaining
            registries = registries + head
        }

        val definitionRegistry = appRegistry.instanceRegistry
        registries.forEach { registry ->
            registry.mappings
                .forEach { (key, factory) ->
                    if (definitionRegistry.definitions.containsKey(key)) {
                        if (!overrideAllowed) {
                            throw RequestException("Already existing definition for ${factory.kind} at $key", 10)
                        }
                        val logger = definitionRegistry.owner.logger
                        val message = "(+) override index '$key' -> '${factory.kind}'"
                        if (logger.isAt(LogLevel2.WARNING)) {
                            logger.log(LogLevel2.WARNING, message)
                        }
                    }

                    val logger = definitionRegistry.owner.logger
                    val message = "(+) index '$key' -> '${factory.kind}'"
                    if (logger.isAt(LogLevel2.DEBUG)) {
                        logger.log(LogLevel2.DEBUG, message)
                    }
                    // The last module in set order wins for a key. In the example above, a key
                    // defined by both A and B ends up mapped to B's factory.
                    definitionRegistry.definitions[key] = factory
                }

            registry.singletonFactories.forEach {
                // The key is the kind's hashCode, so two kinds with equal hashes overwrite each
                // other.
                definitionRegistry.byHash[it.kind.hashCode()] = it
            }
        }

        // Scopes are added only after every module's definitions are indexed.
        registries.forEach {
            appRegistry.scopeRegistry.scopes.addAll(it.scopedFactories)
        }
    }

    fun loadModules(modules: List<InstanceRegistry>) {
        val appRegistry = registry
        if (appRegistry.logger.isAt(LogLevel2.INFO)) {
            val start = System.nanoTime()
            indexModules(modules)
            // Converts nanoseconds to milliseconds as a Double, so 2,500,000 ns gives 2.5.
            val duration = (System.nanoTime() - start) / 1E06
            // This counts every definition in the registry, including entries from earlier loads,
            // not only the modules just indexed.
            val modulesCount = appRegistry.instanceRegistry.definitions.size
            appRegistry.logger.log(LogLevel2.INFO, "loaded $modulesCount definitions in $duration ms")
        }
        else indexModules(modules)
    }
}
