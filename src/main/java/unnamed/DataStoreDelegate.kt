/*
 * Property delegate that builds one data store per delegate instance the first time it is read,
 * using double-checked locking. The volatile cache is read first, and only when it is empty is the
 * store built under the lock. The file path and migrations come from the receiver's application
 * context.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

class DataStoreDelegate(
    val name: String,
    val serializer: ProduceDataFunction?,
    val produceMigrations: (Context) -> List<Any>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, DelegatingFlowCollector> {
    val lock = Any()
    @Volatile
    var cachedDataStore: DelegatingFlowCollector? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DelegatingFlowCollector {
        return cachedDataStore ?: synchronized(lock) {
            // Rechecked inside the lock so that two threads which both missed the cache build the
            // store only once.
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                cachedDataStore = ContextUtils.createDataStore(
                    serializer = serializer,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(name) }
                )
            }
            cachedDataStore!!
        }
    }
}
