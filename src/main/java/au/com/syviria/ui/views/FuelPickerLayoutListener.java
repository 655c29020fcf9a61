package au.com.syviria.ui.views;

import android.view.ViewTreeObserver;

/**
 * After the picker's first layout (when its row height is known) attaches the snap helper that
 * stops the list on a whole row.
 */
final class FuelPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final FuelPickerView pickerView;

    FuelPickerLayoutListener(FuelPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onGlobalLayout() {
        pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        pickerView.selectionLayout.attachToRecyclerView(pickerView.recyclerView);
    }
}
