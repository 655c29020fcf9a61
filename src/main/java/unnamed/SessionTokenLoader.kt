package unnamed

/**
 * Runs the call for [permissionName] and collects its result
 * with a [ResultDispatcher] bound to the owner
 */
class SessionTokenLoader(private val owner: SessionManager,private val permissionName: String){

    suspend fun run(){
        // permissionName is the only argument, and results are collected by a ResultDispatcher
        // with case 13.
        owner.queries.callWithArgs(arrayOf(permissionName))
            .collectWith(ResultDispatcher(owner, 13))
    }
}
