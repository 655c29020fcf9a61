package au.com.syviria.ui.views.fuel;

import android.view.ViewTreeObserver;

/**
 * After the first layout of a FuelSelectionView, when sizes are known, places the tooltip over
 * the seek bar (horizontal start offset, vertical position above the bar) and moves it to the
 * thumb.
 */
final class FuelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final FuelSelectionView selectionView;

    FuelLayoutListener(FuelSelectionView selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public void onGlobalLayout() {
        selectionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        selectionView.leftOffset = selectionView.measureOffsetX(selectionView.seekBar);
        selectionView.tooltipContainer.setY(selectionView.measureOffsetY(selectionView.seekBar)
                - selectionView.tooltipContainer.getHeight());
        selectionView.updateTooltip();
    }
}
