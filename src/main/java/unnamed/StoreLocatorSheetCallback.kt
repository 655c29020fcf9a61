/*
 * Acts either as a one-argument function or as a bottom sheet callback, and the constructor used
 * fixes the mode. As a function, mode 0 ignores its argument and shows a new
 * StoreLocatorDetailsLoadingView through showContent. Any other mode reads the argument as a
 * Boolean, collapsing or hiding the sheet and showing or hiding its shadow to match. Slide and
 * state events reach only the lambdas given to the mode-2 constructor.
 */
package unnamed

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StoreLocatorSheetCallback : BottomSheetBehavior.BottomSheetCallback, Function1<Any?, Unit>
{
    private val mode: Int;
    /**
     * Set only by the first two constructors; in mode 2 it stays uninitialised, and reading it
     * throws.
     */
    private lateinit var view: StoreLocatorDetailsBottomSheetView;
    private val behavior: BottomSheetBehavior<*>?;
    private var slideAction: ((Float) -> Unit)? = null
    private var stateAction: ((Int) -> Unit)? = null

    constructor(
        view: StoreLocatorDetailsBottomSheetView,
        behavior: BottomSheetBehavior<*>?
    ) {
        // The first two constructors differ only in parameter order, and that order alone selects
        // mode 0 or 1.
        this.mode = 0;
        this.view = view;
        this.behavior = behavior;
    }

    constructor(
        behavior: BottomSheetBehavior<*>?,
        view: StoreLocatorDetailsBottomSheetView
    ) {
        this.mode = 1;
        this.view = view;
        this.behavior = behavior;
    }

    /**
     * The sheet's own callback (mode 2): [onSlide] gets each slide offset and [onStateChanged]
     * each new state.
     */
    constructor(onSlide: (Float) -> Unit, onStateChanged: (Int) -> Unit) {
        this.mode = 2
        this.behavior = null
        this.slideAction = onSlide
        this.stateAction = onStateChanged
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        slideAction?.invoke(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        stateAction?.invoke(newState)
    }

    override fun invoke(arg: Any?): Unit {
        val visible = arg as Boolean?;
        when(this.mode) {
            0 -> {
                StoreLocatorDetailsBottomSheetView.showContent(StoreLocatorDetailsLoadingView(this.view.getContext(), null), this.view, this.behavior);
            }
            else -> {
                // A null behavior skips the state change, but the shadow still updates; a null
                // argument throws at visible!!.
                if(this.behavior != null)
                    this.behavior.setState(if(visible!!) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN);
                this.view.binding.storeLocatorBottomSheetShadow.setVisibility(if(visible!!) View.VISIBLE else View.GONE);
            }
        }
    }
}
