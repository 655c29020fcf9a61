package unnamed

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

object BindingAdapterHelper {
    /**
     * The same kind of result (success, error, loading) with its data mapped by [mapper]; an
     * empty result stays as it is.
     */
    @JvmStatic
    fun mapResult(result: ResultWrapper<*>, mapper: (Any?) -> Any?): ResultWrapper<*> = when (result) {
        is SuccessResult -> SuccessResult(mapper(result.data))
        is ErrorResult -> ErrorResult(mapper(result.data), result.exception)
        is LoadingResult -> LoadingResult(mapper(result.data), result.isLoading)
        is EmptyResult -> result
    }

    /**
     * Changes the checked state only when it differs, so no listener fires for an unchanged value.
     */
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean?) {
        val value = checked == true
        if (view.isChecked != value) {
            view.isChecked = value
        }
    }

    @JvmStatic
    fun setCheckedValue(view: CompoundButton, checked: Boolean?) = setChecked(view, checked)

    /**
     * True when the result carries a non-empty list.
     */
    @JvmStatic
    fun hasData(result: ResultWrapper<*>): Boolean = (result.data as? Collection<*>)?.isNotEmpty() == true

    /**
     * Whether the result is still loading.
     */
    @JvmStatic
    fun isLoading(result: ResultWrapper<*>?): Boolean = result is LoadingResult<*>

    /**
     * The content view of the fragment's activity, whose layout changes when the keyboard opens or
     * closes.
     */
    @JvmStatic
    fun rootView(fragment: Fragment): View = fragment.requireActivity().findViewById(android.R.id.content)

    /**
     * True while the soft keyboard is shown over the fragment's activity.
     */
    @JvmStatic
    fun isKeyboardShown(fragment: Fragment): Boolean =
        ViewCompat.getRootWindowInsets(rootView(fragment))?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
