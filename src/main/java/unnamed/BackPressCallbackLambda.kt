/*
 * Calls one of two methods on the held callback, chosen by caseId: 0 calls d(), any other value
 * calls c().
 */
package unnamed

class BackPressCallbackLambda(
    val callback: androidx.activity.c,
    val caseId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseId) {
            0 -> callback.d()
            else -> callback.c()
        }
    }
}
