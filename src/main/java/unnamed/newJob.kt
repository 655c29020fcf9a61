package unnamed

import kotlinx.coroutines.Job

/**
 * A new parent job for a scope's coroutines; cancelling it cancels them all.
 */
fun newJob(): Job = Job()
