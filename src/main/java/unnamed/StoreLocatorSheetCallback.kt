package unnamed

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView

import com.google.android.material.bottomsheet.BottomSheetBehavior

class StoreLocatorSheetCallback : Function1<Any?, Unit>
{
    private val mode: Int;
    private val view: StoreLocatorDetailsBottomSheetView;
    private val behavior: BottomSheetBehavior<*>?;

    /**
     * Argument order picks the mode: view then behavior gives 0, behavior then view gives 1.
     */
    constructor(
        view: StoreLocatorDetailsBottomSheetView,
        behavior: BottomSheetBehavior<*>?
    ) {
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

    override fun invoke(arg: Any?): Unit {
        // Mode 0 ignores the argument. In mode 1 a null argument throws at the !! below.
        val boolean = arg as Boolean?;
        when(this.mode) {
            0 -> {
                StoreLocatorDetailsBottomSheetView.showContent(StoreLocatorDetailsLoadingView(this.view.getContext(), null), this.view, this.behavior);
            }
            else -> {
                // Without a behavior, only the shadow visibility changes.
                if(this.behavior != null)
                    this.behavior.setState(if(boolean!!) 4 else 5);
                this.view.binding.storeLocatorBottomSheetShadow.setVisibility(if(boolean!!) 0 else 8);
            }
        }
    }
}
