package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig

class PapConfigLoader(private val vm:PreAuthViewModel2) {
    suspend fun load(){
        //Load remote config
        val request = vm.remoteConfigLoad.launchWithTimeout(null)
        // Post the pre-auth info when the remote config has one
        request.deferred.await().data?.pap?.preAuthInfo?.let {
            vm.pumpNumberLiveData.postValue(it)
        }
    }
}
