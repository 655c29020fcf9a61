package unnamed

import java.io.File

/**
 * Builds, on first use, the framework open helper of a LazySqliteOpenHelper (owner). index names
 * the helper's slot in its owner; the owner passes 7.
 */
class IndexedLazyInitializer(private val owner: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val helper = owner as LazySqliteOpenHelper
        // A named database may live in the no-backup directory, so it is left out of backups.
        val name = helper.databaseName
        val path = if (name != null && helper.useNoBackupDirectory) File(helper.context.noBackupFilesDir, name).absolutePath else name
        val databaseHelper = DatabaseHelper(helper.context, path, helper.callback)
        databaseHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
        return databaseHelper
    }
}
