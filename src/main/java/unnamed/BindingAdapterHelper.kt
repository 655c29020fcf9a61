package unnamed

import android.widget.CompoundButton

object BindingAdapterHelper {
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
}
