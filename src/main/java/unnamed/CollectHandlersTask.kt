package unnamed

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

/**
 * Runs the data migrations on the stored data in turn. Each migration that applies leaves its
 * cleanUp in handlers, to run once the migrated data is written.
 */
class CollectHandlersTask(
    val listeners: List<*>,
    val handlers: MutableList<suspend () -> Unit>,
    val continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (listener in listeners) {
            val migration = listener as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                handlers.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
