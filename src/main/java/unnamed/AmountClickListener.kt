package unnamed

import android.view.View

/**
 * A tap on an amount in the list reports that amount, as text, to the adapter's selector.
 */
class AmountClickListener(private val adapter: AmountAdapter, private val amount: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.amountSelector.onAmountSelected(amount.toString())
    }
}
