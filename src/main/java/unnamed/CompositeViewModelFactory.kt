package unnamed

import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * The factory is initialized with `vararg` set of [ViewModelInitializer]. Receives a model class
 * when creating a model, finds the matching initializer and calls it. If no initializer found,
 * throws error.
 *
 */
public class CompositeViewModelFactory(
    public vararg val initializers: ViewModelInitializer
) : ViewModelFactory2 {
    public override fun <T : ViewModel2> create(modelClass: Class<T>, extras: AbstractContextElement): T {
        var viewModel: ViewModel2? = null
        // The last matching initializer wins
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                // A result that is not a ViewModel2 becomes null. If that initializer matched
                // last, the same "No initializer" error is thrown.
                viewModel = initializer.initializer.invoke(extras) as? ViewModel2
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")) as T
    }
}
