/*
 * Draws one dot per page in a row and widens and recolours the dot of the selected page. Colours,
 * outline and sizes start from resources and may be overridden by XML attributes in init.
 * setIndicatorCount rebuilds all dots, while setSelectedIndicator animates just the old and new
 * dots. itemCount and selectedItemIndex match the child views only when changed through these two
 * methods.
 */
package au.com.jalreto.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import au.com.jalreto.R
import unnamed.CircleOutlineProvider
import unnamed.ViewAnimation
import unnamed.getDimension

class ViewPagerIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var itemCount = 0


    val indicatorOutlineProvider: CircleOutlineProvider by lazy { CircleOutlineProvider() }

    var selectedItemIndex = 0

    private var selectedColor = context.getColor(android.R.color.white)
    private var unselectedColor = context.getColor(R.color.accentUnselected)

    private var outlineEnabled = true


    private var indicatorHeight: Float = getDimension(R.dimen.view_pager_indicator_height, this)

    private var unselectedWidth: Float = getDimension(R.dimen.view_pager_indicator_width, this)
    private var selectedWidth: Float = getDimension(R.dimen.view_pager_indicator_width_selected, this)

    init {

        // Each attribute falls back to the resource default read above. recycle sits in finally so
        // the typed array is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, defStyleAttr, defStyleRes).apply {

            try {
                selectedColor = getColor(R.styleable.ViewPagerIndicator_vpiActiveColor, selectedColor)
                unselectedColor = getColor(R.styleable.ViewPagerIndicator_vpiColor, unselectedColor)
                outlineEnabled = getBoolean(R.styleable.ViewPagerIndicator_vpiBorder, outlineEnabled)
                indicatorHeight = getDimension(R.styleable.ViewPagerIndicator_vpiHeight, indicatorHeight)
                unselectedWidth = getDimension(R.styleable.ViewPagerIndicator_vpiDotWidth, unselectedWidth)
                selectedWidth = getDimension(R.styleable.ViewPagerIndicator_vpiDotWidthActive, selectedWidth)
            } finally {
                recycle()
            }
        }
    }

    fun setIndicatorCount(count: Int) {
        // Negative or unchanged counts are ignored, so calling with the current size never
        // rebuilds.
        if (count < 0 || count == itemCount) {
            return
        }

        itemCount = count

        // The selected index no longer fits the new count
        if (count in 1..selectedItemIndex) {
            selectedItemIndex = 0
        }

        removeAllViews()

        val indicatorElevation = getDimension(R.dimen.view_pager_indicator_elevation, this)

        repeat(itemCount) {
            val pageIndicatorImageView = ImageView(context).apply indicator@{
                var isActivePage = it == selectedItemIndex
                isSelected = isActivePage

                elevation = indicatorElevation
                setImageResource(R.drawable.image_page_dot)

                if (outlineEnabled) {
                    outlineProvider = indicatorOutlineProvider
                }

                // The selected dot gets the wider size and the active colour; the others get the
                // base width and colour.
                val indicatorWidth = (if (isSelected) selectedWidth else unselectedWidth).toInt()

                layoutParams = LayoutParams(indicatorWidth, indicatorHeight.toInt()).apply {
                    marginStart = getDimension(R.dimen.view_pager_indicator_margin, this@indicator).toInt()
                    marginEnd = getDimension(R.dimen.view_pager_indicator_margin, this@indicator).toInt()
                }

                setColorFilter(if (isSelected) selectedColor else unselectedColor)
            }

            addView(pageIndicatorImageView)
        }

        requestLayout()
    }

    // The landing carousel selects its page's indicator under this name.
    fun setPositionIndicator(position: Int) = setSelectedIndicator(position)

    fun setSelectedIndicator(index: Int) {
        // Out-of-range indexes and the current selection are ignored, so the toggle below flips
        // one selected and one unselected dot.
        if (index < 0 || index >= itemCount || index == selectedItemIndex) {
            return
        }

        val previousSelectedSelection = selectedItemIndex

        arrayOf(index, previousSelectedSelection).forEach {

            (getChildAt(it) as ImageView).apply {
                isSelected = !isSelected

                setColorFilter(if (isSelected) selectedColor else unselectedColor)

                val newWidth = if (isSelected) selectedWidth else unselectedWidth

                // Each dot's width change is animated over 300 ms, with requestLayout asking for a
                // new layout pass.
                ViewAnimation(newWidth.toInt(), this).apply {
                    duration = 300
                    startAnimation(this)
                }

                requestLayout()

            }

        }

        selectedItemIndex = index

    }

}
