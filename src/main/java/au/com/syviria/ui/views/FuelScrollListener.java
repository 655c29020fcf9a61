package au.com.syviria.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When the picker list comes to rest, selects the row the snap helper centred.
 */
final class FuelScrollListener extends RecyclerView.OnScrollListener {

    private final FuelPickerView pickerView;

    FuelScrollListener(FuelPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = pickerView.selectionLayout.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(snapView);
        if (position != RecyclerView.NO_POSITION) {
            pickerView.selectIndex(position);
        }
    }
}
