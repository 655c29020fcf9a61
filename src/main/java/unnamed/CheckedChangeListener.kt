/*
 * Handles a checked-state change in one of two ways chosen by kind: 0 writes the new state into
 * the owning CardView's component input and then calls d(); any other value relays the event to
 * the chip's stored listener, if set.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import com.adyen.checkout.card.CardView
import com.google.android.material.chip.Chip

class CheckedChangeListener(@JvmField val kind: Int, @JvmField val owner: View) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val cardView: CardView = this.owner as CardView
                (cardView.component as CardEntryComponent).inputData.checked = isChecked
                cardView.d()
            }

            else -> {
                val listener: CompoundButton.OnCheckedChangeListener? = (owner as Chip).i
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
