package unnamed

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

/**
 * An activity's data binding: on first read it sets the layout as the activity's content and keeps
 * the binding.
 */
class ViewBindingDelegate<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) {

    private var binding: T? = null

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: DataBindingUtil.setContentView<T>(thisRef, layoutId).also { binding = it }
}

/** The activity's data binding for the given layout, set as its content on first read. */
fun <T : ViewDataBinding> Activity.viewBinding(@LayoutRes layoutId: Int): ViewBindingDelegate<T> = ViewBindingDelegate(layoutId)
