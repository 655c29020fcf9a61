/*
 * Saves its arguments as log entries through the repository, built with the IO dispatcher; each
 * must be an SvLog.
 */
package unnamed

import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.repositories.log.LogRepo

class SaveLogsUseCase(private val logRepo: LogRepo) : ArgumentHolder(CoroutineDispatchers.io) {
    override suspend fun callSuspend(os: Array<Any?>) =
        logRepo.save(*Array(os.size) { os[it] as SvLog })
}
