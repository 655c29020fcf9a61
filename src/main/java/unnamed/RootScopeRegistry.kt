/*
 * Creates the root definition scope for the given container and adds its qualifier to scopes.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class RootScopeRegistry(_koin: KoinContainer) {
    val rootScope: DefinitionScope
    val scopes = HashSet<RootName>()

    init {
        val instances = ConcurrentHashMap<String, DefinitionScope>()
        rootScope = DefinitionScope(rootQualifier, _koin)
        scopes.add(rootQualifier)
        instances["_root_"] = rootScope
    }

    companion object {
        /**
         * A single qualifier instance shared by every registry.
         */
        val rootQualifier = RootName()
    }
}
