/*
 * Holds the WorkManager obtained once from the given context at construction.
 */
package unnamed

import android.content.Context
import androidx.work.WorkManager

class WorkManagerHolder(context: Context) {
    val workManager: WorkManager = WorkManager.getInstance(context)
}
