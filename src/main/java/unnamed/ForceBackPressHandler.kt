/*
 * Runs the primary action when one is set; otherwise it runs the fallback back-press action.
 */
package unnamed

class ForceBackPressHandler(
    forceOnBackPressed: () -> Unit
) : () -> Unit {

    var primary: (() -> Unit)? = null

    val fallback = forceOnBackPressed

    override fun invoke() {
        val primary = primary
        if (primary != null) {
            primary.invoke()
        } else {
            fallback.invoke()
        }
    }
}
