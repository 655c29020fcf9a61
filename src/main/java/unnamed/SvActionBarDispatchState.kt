package unnamed

/**
 * A state a screen hands to the action bar: loading, or an error the action bar shows unless the
 * screen handles it itself.
 */
sealed class SvActionBarDispatchState {

    data class LoadingState(
        val isLoading: Boolean,
        val shouldHandleInActionBar: Boolean = true
    ) : SvActionBarDispatchState()

    data class ErrorState(
        val errorCode: Any?,
        val shouldHandleOnActionBar: Boolean
    ) : SvActionBarDispatchState()
}
