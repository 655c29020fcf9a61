/*
 * A MaterialButton that keeps originalText through instance-state save and restore by wrapping the
 * superclass state in SavedTextState. Loading display is delegated to ButtonBindings.setLoading.
 */
package au.com.jalreto.uicomponent.base

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import unnamed.ButtonBindings
import unnamed.SavedTextState

open class SvButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                              ) : MaterialButton(context, attrs, 0) {
    var originalText: CharSequence? = null

    // The loading spinner in place of the text, as ButtonBindings.setLoading shows it.
    fun showLoading() = ButtonBindings.setLoading(this, true, true)

    fun hideLoading() = ButtonBindings.setLoading(this, false, null)

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Null state, or state this class did not write, goes straight to the superclass, so no
        // cast is attempted.
        if (state !is SavedTextState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The superclass gets its own nested state, not the SavedTextState wrapper.
        super.onRestoreInstanceState(state.superState)

        originalText = state.text
    }

    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedTextState(superState)
        state.text = originalText
        return state
    }
}
