package unnamed

import au.com.jalreto.enums.CtaAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries the call-to-action buttons the user tapped on error screens to whoever acts on them.
 */
open class ActionState {
    private val mutableActions = MutableSharedFlow<CtaAction>(extraBufferCapacity = 16)

    val actions: SharedFlow<CtaAction> = mutableActions

    fun send(action: CtaAction) {
        mutableActions.tryEmit(action)
    }
}
