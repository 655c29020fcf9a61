/*
 * No-argument function on an activity that returns its default ViewModel factory when index is 0,
 * and its ViewModelStore for any other index.
 */
package unnamed

class ViewModelStoreLambda2(val activity: androidx.activity.ComponentActivity, val index: Int) : () -> Any {
  override fun invoke(): Any {
    when(index) {
      0 -> {
        return activity.defaultViewModelProviderFactory
      }

      else -> {
        return activity.viewModelStore
      }
    }
  }
}
