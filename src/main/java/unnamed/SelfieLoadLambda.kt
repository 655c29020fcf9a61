/*
 * Runs the selfie upload for a SelfieViewModel, with isEnabled true while it runs. Success signals
 * successLiveData and tracks the origin. Failure tracks HTTP codes for the first two origins,
 * resets photos, sets isRetry and posts the exception to closeLiveData.
 */
package unnamed

import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.exceptions.CustomMessagingException

internal suspend fun loadSelfie(viewModel:SelfieViewModel){

 try{
viewModel.isEnabled.setValue(true)
viewModel.uploadPhotoUseCase.execute()
viewModel.successLiveData.setValue(Unit)
viewModel.isRetry = false
viewModel.trackSelfieOrigin(viewModel.selfieOrigin)
}
catch(e:Exception){
if(e is CustomMessagingException){
val origin = viewModel.selfieOrigin
val code = e.httpErrorCode.toString()
when(origin.ordinal){
0-> {viewModel.analytics.track(EventSelfieFailed(PrimaryOriginScreen, PrimaryOriginFailure, code))}
1-> {viewModel.analytics.track(EventSelfieFailed(SecondaryOriginScreen, SecondaryOriginFailure, code))}
else->{}
}
}
viewModel.photoRepo.reset()
when(viewModel.selfieOrigin){
SelfieOrigin.SETTINGS-> {viewModel.navigationLiveData.setValue(viewModel.photoRepo.current() != null)}
else->{}
}
viewModel.isRetry = true
viewModel.closeLiveData.setValue(e)
viewModel.isEnabled.setValue(false)
}
}
