package unnamed

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Base of the view models that take no shared dependency: the loading indicator's visibility.
 */
abstract class BaseViewModel2 : ViewModel() {

    /**
     * Visibility of the screen's loading indicator (View.GONE until loading starts). Bindings read
     * it as a field.
     */
    @JvmField
    val loadingVisibility = LoadingVisibilityObservable(View.GONE)
}
