/*
 * Dismisses the wrapped dialog when run from a coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DismissDialogAction(private val dialog: CustomDialogFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
    }
}
