package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.config.UserTermsCond
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Checks the user's terms and conditions after sign-in: with none left to accept the app goes on,
 * otherwise the pending terms are shown (the terms intent, as the app's other terms checks send it).
 * userTermsCond and isSigningOut hold results, as the loading screen's binding reads them.
 */
class TermsCondViewModel(
    private val termsCondUseCase: TermsCondUseCase,
    private val signOutUseCase: AppStartupTask,
    private val context: Context
) : ViewModel() {

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableUserTermsCond = MutableLiveData<ResultWrapper<UserTermsCond>?>()
    val userTermsCond: LiveData<ResultWrapper<UserTermsCond>?> = mutableUserTermsCond

    private val mutableIsSigningOut = MutableLiveData<ResultWrapper<Unit>>(SuccessResult(Unit))
    val isSigningOut: LiveData<ResultWrapper<Unit>> = mutableIsSigningOut

    val acceptTerms = AcceptTerms()

    init {
        retryGetTermsCond()
    }

    fun retryGetTermsCond() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            try {
                val termsCond = termsCondUseCase.fetchTermsConditions()
                if (termsCond.termsConditions.isEmpty()) {
                    acceptTerms.send(AcceptTerms.Event.Success)
                } else {
                    mutableUserTermsCond.value = SuccessResult(termsCond)
                    acceptTerms.send(AcceptTerms.Event.Loading)
                    context.startActivity(AppUtils.createTermsIntent(context, termsCond))
                }
            } catch (e: Exception) {
                mutableUserTermsCond.value = ErrorResult(null, e)
                acceptTerms.send(AcceptTerms.Event.Error(e))
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    fun loadingAction(action: ExecutableAction) {
        when (action) {
            is ExecutableAction.Logout -> viewModelScope.launch {
                mutableIsSigningOut.value = LoadingResult()
                try {
                    signOutUseCase.signOut()
                } finally {
                    mutableIsSigningOut.value = SuccessResult(Unit)
                }
            }
        }
    }

    /**
     * The outcome of the terms check, delivered once to the screen collecting it.
     */
    class AcceptTerms {
        private val channel = Channel<Event>(Channel.BUFFERED)

        val event: Flow<Event> = channel.receiveAsFlow()

        internal suspend fun send(event: Event) = channel.send(event)

        sealed class Event {
            /** Pending terms are loaded and shown. */
            object Loading : Event()

            /** Nothing is left to accept. */
            object Success : Event()

            data class Error(val throwable: Throwable) : Event()
        }
    }
}
