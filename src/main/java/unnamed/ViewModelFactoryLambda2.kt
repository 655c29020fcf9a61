/*
 * Kind 0 returns the activity's viewModelFactory; any other kind runs the back fallback and
 * returns Unit.
 */
package unnamed

class ViewModelFactoryLambda2 (private val kind: Int, private val activity: BaseNavActivity) : () -> Any? {
override fun invoke(): Any? {
 return when (kind) {
 0 -> activity.viewModelFactory
 else -> {
 activity.backCallback.fallback.invoke()
 Unit
 }
 }
 }
}
