/*
 * Renders a four-character fuel price across four digit views inside a FrameLayout. Outside edit
 * mode the layout is inflated through data binding, and every price change goes through
 * updatePrice, which normalises the string and pushes it into the binding. In edit mode the layout
 * is inflated plainly and the raw price attribute is written into the four TextViews by index. The
 * three-argument constructor can force the edit-mode path. initView's binding branch assigns
 * viewBinding, so it must run before updatePrice.
 */
package au.com.jalreto.ui.home.fuels.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutPriceBoardBinding
import unnamed.PriceBoardStyleables
import unnamed.toBoardPrice

/**
 * Shows a fuel price on a price board, one character per digit.
 */
class PriceBoardView : FrameLayout {

    /**
     * Assigned only by initView's non-edit-mode branch, so updatePrice and setPrice depend on that
     * branch having run.
     */
    lateinit var viewBinding: LayoutPriceBoardBinding

    /**
     * Generates the one- to four-argument overloads that XML inflation and Java callers use; the
     * four-argument super constructor needs API 21 or later.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs, defStyleAttr)
    }

    /**
     * Property initializers run before this body, so setting editModeOverride here is not reset to
     * false; attrs go only to initView, not to the super constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, isInEditMode: Boolean) : super(context) {
        this.editModeOverride = isInEditMode
        initView(attrs, 0)
    }

    private var editModeOverride = false
    override fun isInEditMode(): Boolean {
        return this.editModeOverride || super.isInEditMode()
    }

    private var price: String = PRICE_BLANK

    fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (isInEditMode) {
            val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_price_board, this, true
            )
            // A missing attribute or any failure while reading it falls back to PRICE_BLANK, and
            // the finally block recycles the array either way.
            val array: TypedArray =
                context.theme.obtainStyledAttributes(attrs, PriceBoardStyleables.priceBoardView, defStyleAttr, 0)
            // In edit mode the attribute is shown as it is, without formatting
            price = try {
                array.getString(R.styleable.PriceBoardView_price) ?: PRICE_BLANK
            } catch (e: Throwable) {
                PRICE_BLANK
            } finally {
                array.recycle()
            }
            // Indexes characters 0 to 3, so the attribute needs at least four characters, one per
            // digit view.
            view.findViewById<TextView>(R.id.fuelIDelevenDigit1).text =
                price[0].toString()
            view.findViewById<TextView>(R.id.fuelIDelevenDigit2).text =
                price[1].toString()
            view.findViewById<TextView>(R.id.fuelIDelevenDigit3).text =
                price[2].toString()
            view.findViewById<TextView>(R.id.fuelIDelevenDigit4).text =
                price[3].toString()
        } else {
            viewBinding = DataBindingUtil.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.layout_price_board, this, true
            )
            // price still holds PRICE_BLANK here; it is not blank, so updatePrice passes it
            // through toBoardPrice.
            updatePrice(price)
        }
    }

    /**
     * Empty or whitespace-only input shows PRICE_BLANK; anything else is formatted by
     * toBoardPrice, then stored and pushed to the binding.
     */
    fun updatePrice(price: String) {
        this.price = if (price.isBlank()) {
            PRICE_BLANK
        } else {
            price.toBoardPrice()
        }
        viewBinding.price = this.price
        // Applies the binding immediately rather than on the next frame, so the digits change
        // within this call.
        viewBinding.executePendingBindings()
    }

    /**
     * Setter the bindings call for the board's price.
     */
    fun setPrice(price: String) {
        updatePrice(price)
    }


    companion object {
        /**
         * Four question marks, one per digit view, shown when no price is available.
         */
        const val PRICE_BLANK = "????"
    }

}
