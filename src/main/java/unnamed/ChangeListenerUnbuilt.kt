package unnamed

import android.text.Editable
import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Cases of ChangeListener that no code of this app constructs: R8 copies of library internals (the
// text watchers of appcompat SearchView, Adyen AdyenTextInputEditText and material TextInputLayout)
// that reach private library members. Kept as they were; this file stays out of the build.

// afterTextChanged, kinds 4 and else (5 and up)
private fun ChangeListener.case4(s: Editable?) {
    when (this.kind) {
            4 -> (this.target as AdyenTextInputEditText).d(s)
            else -> {
                val target = this.target as TextInputLayout
                target.t(!target.d2, false)
                if (target.k) target.n(s)
                if (target.t) target.u(s)
            }
    }
}

// onTextChanged, kind 0
private fun ChangeListener.case0(s: CharSequence?) {
    when (this.kind) {
            0 -> {
                val target = this.target as SearchView
                target.H1 = target.p.getText()
                val empty = TextUtils.isEmpty(target.H1)
                target.y(!empty)
                // 8 is View.GONE and 0 is View.VISIBLE. The view y shows only when F1 is set, y1
                // is not set and the query is empty, and w is then hidden.
                var visible = 8
                if (target.F1 && !target.y1 && empty) {
                    target.w.setVisibility(8)
                    visible = 0
                }
                target.y.setVisibility(visible)
                target.u()
                target.x()
                // The change event is sent only when s differs from G1, the last text seen, so a
                // repeated identical callback does not dispatch again.
                if (target.t1 != null && !TextUtils.equals(s, target.G1)) {
                    val searchBar = (target.t1 as QueryTextListener).searchBar
                    searchBar.dispatchEvent(ChangeTextEvent(searchBar.surfaceId, searchBar.id, s!!.toString()))
                }
                target.G1 = s!!.toString()
            }
    }
}
