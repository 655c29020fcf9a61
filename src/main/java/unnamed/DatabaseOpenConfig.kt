/*
 * Immutable holder grouping a context, nullable name, callback and enabled flag.
 */
package unnamed

import android.content.Context

class DatabaseOpenConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val enabled: Boolean
)
