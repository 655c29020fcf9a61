package au.com.syviria.ui.views;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a litre row scrolls the picker to that amount; the scroll listener selects it when the
 * list stops. Sentinel rows (non-positive amounts) do nothing.
 */
final class FuelItemClickListener implements View.OnClickListener {

    private final FuelPickerView.FuelAdapter.FuelViewHolder holder;

    FuelItemClickListener(FuelPickerView.FuelAdapter.FuelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        ViewParent parent = holder.itemView.getParent();
        if (position == RecyclerView.NO_POSITION || !(parent instanceof RecyclerView)) {
            return;
        }
        FuelPickerView.FuelAdapter adapter = (FuelPickerView.FuelAdapter) ((RecyclerView) parent).getAdapter();
        int amount = adapter.items.get(position).first;
        if (amount <= 0) {
            return;
        }
        while (parent != null && !(parent instanceof FuelPickerView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((FuelPickerView) parent).scrollToIndex(amount, true);
        }
    }
}
