package unnamed

import kotlinx.coroutines.Job

/** A coroutine's job, as the security SDK's process readers cancel it. */
typealias CoroutineJob = Job

/** The job of a launched coroutine, as the security SDK hands it to its process readers. */
typealias CompletableCoroutineJob = Job
