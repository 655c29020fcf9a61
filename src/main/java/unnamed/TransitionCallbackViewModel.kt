/*
 * Runs a weakly held transition-completion callback when the view model is cleared.
 */
package unnamed

import java.lang.ref.WeakReference

class TransitionCallbackViewModel : BaseViewModel() {
    lateinit var completeTransition: WeakReference<Function0<Unit>>

    public override fun onCleared() {
        completeTransition.get()?.invoke()
    }
}
