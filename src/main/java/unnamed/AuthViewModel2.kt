package unnamed

/**
 * Loading and error are event streams. Signed-in, busy and message start as false, false and
 * empty.
 */
class AuthViewModel2(
    @JvmField val resourceProvider: ResourceTextHolder,
    @JvmField val msalAuthService: MsalAuthManager
) : BaseViewModel2() {

    @JvmField
    val loadingState = SingleLiveEvent<Boolean>()
    @JvmField
    val errorState = SingleLiveEvent<Any>()

    @JvmField
    val signedInState = LoadingVisibilityObservable(false)
    @JvmField
    val busyState = LoadingVisibilityObservable(false)
    @JvmField
    val messageState = LoadingVisibilityObservable("")

}
