package unnamed

import android.content.Context

/**
 * Entry points that create the app's databases.
 */
object ChannelFactory {
    @JvmStatic
    fun <T : AppDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> {
        require(name.isNotBlank()) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use inMemoryDatabaseBuilder" }
        return DatabaseBuilder(context, klass, name)
    }

    // The database lives only as long as the process and is lost when it is closed.
    @JvmStatic
    fun <T : AppDatabase> inMemoryDatabaseBuilder(context: Context, klass: Class<T>): DatabaseBuilder<T> =
        DatabaseBuilder(context, klass, null)
}
