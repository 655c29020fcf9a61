/*
 * Joins three key lists, three instance registries and three Koin-resolved lists, each in module,
 * dependency, Koin order. enabled is fixed to true.
 */
package unnamed

object ModuleRegistry {
    val modules = moduleKeys() +
            dependencyKeys() +
            koinDependencyKeys()

    val enabled = true

    fun registries(): List<InstanceRegistry> {
        return listOf<InstanceRegistry>(
            moduleRegistry(),
            dependencyRegistry(),
            koinDependencyRegistry()
        )
    }

    fun combine(koin: KoinContext): List<Any?> {
        return getModules(koin) + getDependencies(koin) + resolveKoinDependencies(koin)
    }
}
