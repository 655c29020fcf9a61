/*
 * Clears the preference named by syncKey by setting it to false.
 */
package unnamed

class ProfileSyncAction(private val viewModel: NavController2){
    fun run(){
            with(viewModel){
                val key = preferences().syncKey
                setPreference(key, false)
            }
    }
}
