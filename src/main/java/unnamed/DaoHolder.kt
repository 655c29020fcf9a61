/*
 * Builds one holder that exposes a database and three helpers made from it, two of which also
 * receive the holder itself.
 */
package unnamed

import au.com.jalreto.data.database.SyviRiaDatabase

class DaoHolder(database: SyviRiaDatabase) {
    val database: BaseDatabase = database
    val entityAdapter = EntityAdapter(this, database, 11)
    val databaseAdapter = DatabaseAdapter(database)
    val sharedQuery = SharedQuery(this, database, 5)
}
