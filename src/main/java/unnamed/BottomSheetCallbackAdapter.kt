/*
 * Forwards callback b to hiddenListener and the state from c to stateListener, ignoring the view
 * in both.
 */
package unnamed

import android.view.View

class BottomSheetCallbackAdapter(
    val hiddenListener: SwitchLambda,
    val stateListener: DispatchLambda,
) : vc0() {

    override fun b(bottomSheet: View) {
        hiddenListener.invoke()
    }

    override fun c(state: Int, bottomSheet: View) {
        stateListener.invoke(state)
    }
}
