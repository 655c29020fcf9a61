/*
 * Creates view models through their no-argument constructor, using reflection.
 */
package unnamed

import androidx.lifecycle.ViewModel

open class ReflectiveViewModelFactory : ViewModelFactory2 {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    try {
      // A missing, inaccessible or abstract constructor is rethrown as a RuntimeException that
      // names the class.
      return modelClass.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
      throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
      throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
      throw RuntimeException("Cannot create an instance of $modelClass",e)
    }
  }

  companion object {
    @JvmField
    var instance: ReflectiveViewModelFactory? = null
  }
}
