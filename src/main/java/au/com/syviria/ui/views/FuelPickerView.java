/*
 * Builds a vertical, snapping list of fuel amounts from a per-litre price, shows the chosen amount
 * and its cost, and reports each selection to a ResponseListener. setFuelPrice fills the options
 * list with (litres, cost) pairs and adds one placeholder pair at each end. It then hands the same
 * list to FuelAdapter and reselects the stored index, which selectIndex clamps off the
 * placeholders. Scroll and layout events go to FuelScrollListener and FuelPickerLayoutListener,
 * which receive this view. setUserBalance must be called before a selection for the top-up
 * indicator to reflect the balance.
 */
package au.com.syviria.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.fuel7eleven.R;
import android.util.Pair;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class FuelPickerView extends LinearLayout {
    private double userBalance;
    private int selectedAmount;
    /**
     * Starts at 1, the first real option after the leading placeholder.
     */
    private int selectedIndex = 1;

    /**
     * After setFuelPrice, index 0 holds (-1, -1.0) and the last index holds (-2, -2.0), with real
     * (litres, total cost) pairs between them.
     */
    private List<Pair<Integer, Double>> options;

    private ViewGroup scrollContainer;
    private SETextView priceView;
    private SETextView selectedAmountView;
    private View topUpRequiredView;
    RecyclerView recyclerView;
    private FuelAdapter adapter;
    SnapHelper selectionLayout;

    private final RecyclerView.OnScrollListener scrollListener = new FuelScrollListener(this);

    ResponseListener responseListener;

    public interface ResponseListener {
        void onFuelSelected(int regoNumber, double price);
        void onPriceChanged();
        void onSelectionCleared();
    }

    public FuelPickerView(Context context) {
        this(context, null);
    }

    public FuelPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuelPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FuelPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Treats fuelPrice as hundredths of the price unit, rounds the per-litre value to 3 decimals
     * with HALF_DOWN, then multiplies by litres; e.g. 20 litres at 150.9 gives 1.509 × 20 = 30.18.
     */
    private double computeCost(int litres, double fuelPrice) {
        BigDecimal fuelPriceDecimal = new BigDecimal(fuelPrice)
                .divide(new BigDecimal(100.0), 3, RoundingMode.HALF_DOWN);
        BigDecimal totalPrice = new BigDecimal(litres).multiply(fuelPriceDecimal);
        return totalPrice.doubleValue();
    }

    private String formatPrice(double priceValue) {
        return String.format("$%s", DaysOfWeekCodec.format(priceValue, false));
    }

    private void initViews() {
        setOrientation(VERTICAL);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_fuel_picker, this);
        scrollContainer = (ViewGroup) rootView.findViewById(R.id.fl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_fuel_selection);
        priceView = (SETextView) rootView.findViewById(R.id.tv_fuel_price);
        selectedAmountView = (SETextView) rootView.findViewById(R.id.tv_selected_fuel_amount);
        topUpRequiredView = rootView.findViewById(R.id.tv_top_up_required);
        adapter = new FuelAdapter();
        selectionLayout = new LinearSnapHelper();

        options = new ArrayList<>();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setItemAnimator(null);

        getViewTreeObserver().addOnGlobalLayoutListener(new FuelPickerLayoutListener(this));
    }

    /**
     * Pulls an index at or past the end back to the last slot, then moves it off either
     * placeholder; e.g. with 92 entries, 200 becomes 91 and then 90, and 0 becomes 1.
     */
    private int clampIndex(int index) {
        int optionsSize = options.size();
        if (index >= optionsSize) index = optionsSize - 1;
        if (index == 0) {
            index++;
        } else if (index == options.size() - 1) {
            index--;
        }
        return index;
    }

    /**
     * Clamps the index, stores the selection, updates both text views and notifies the listener
     * with litres and total cost.
     */
    public void selectIndex(int index) {
        index = clampIndex(index);

        Pair<Integer, Double> selectedValuePair = options.get(index);
        int amount = selectedValuePair.first;
        double price = selectedValuePair.second;

        selectedIndex = index;
        selectedAmount = amount;

        selectedAmountView.setText(formatAmount(amount));
        priceView.setText(formatPrice(price));
        // Alpha is used rather than visibility, so the top-up view keeps its place in the layout
        // when hidden.
        topUpRequiredView.setAlpha(userBalance < price ? 1 : 0);

        if (responseListener != null) {
            responseListener.onFuelSelected(amount, price);
        }
    }

    private String formatAmount(double amountValue) {
        return String.format("%s", DaysOfWeekCodec.format(amountValue, true));
    }

    /**
     * The adapter reads targetIndex as a litre amount and not as a list position, and returns the
     * pixel distance from the current selection.
     */
    public void scrollToIndex(int targetIndex, boolean animated) {
        if (animated) {
            recyclerView.smoothScrollBy(0, adapter.calculateScrollOffset(targetIndex, selectedIndex));
        } else {
            recyclerView.scrollBy(0, adapter.calculateScrollOffset(targetIndex, selectedIndex));
        }
    }

    /**
     * Options is only empty before the first setFuelPrice, because the placeholders are always
     * added afterwards.
     */
    public double getTotalSelectedFuelPrice() {
        if (options.size() <= 0) {
            return 0.0f;
        } else {
            int clampedIndex = clampIndex(selectedIndex);
            return options.get(clampedIndex).second;
        }
    }

    /**
     * Adds one pair per litre from 10 up to 150, stopping at the first amount whose cost exceeds
     * 150.0; e.g. at 150.9, 99 litres costs 149.391 and 100 litres costs 150.9, so 90 real options
     * plus 2 placeholders remain.
     */
    public void setFuelPrice(double fuelPrice) {
        double totalCost;
        double maxCost = 150.0f;
        int startAmount = 10;
        int endAmount = 150;
        totalCost = computeCost(startAmount, fuelPrice);

        // The adapter holds this same list object after the first setItems, so clearing it also
        // empties the adapter's data until notifyDataSetChanged runs.
        options.clear();

        int amount;
        for (amount = startAmount; amount <= endAmount && totalCost <= maxCost; amount++, totalCost = computeCost(amount, fuelPrice)) {
            options.add(new Pair<>(amount, totalCost));
        }

        options.add(0, new Pair<>(-1, -1.0));
        options.add(new Pair<>(-2, -2.0));
        // setItems runs before selectIndex, so any scroll it triggers uses the previously selected
        // amount and index.
        adapter.setItems(options);
        selectIndex(selectedIndex);
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Only stored here; the top-up indicator updates at the next selectIndex.
     */
    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Rows are one third of the container's height, so three rows fill the visible area.
     */
    class FuelAdapter extends RecyclerView.Adapter<FuelAdapter.FuelViewHolder> {
        private int itemHeight;
        List<Pair<Integer, Double>> items;

        class FuelViewHolder extends RecyclerView.ViewHolder {
            private SETextView amountView;
            private SETextView unitView;

            private View.OnClickListener clickListener = new FuelItemClickListener(this);

            FuelViewHolder(View itemView) {
                super(itemView);

                amountView = (SETextView) itemView.findViewById(R.id.tv_fuel_amount);
                unitView = (SETextView) itemView.findViewById(R.id.tv_fuel_amount_unit);

                itemView.setOnClickListener(clickListener);
            }
        }
    
        public FuelAdapter() {
            items = new ArrayList<>();
        }
    
        /**
         * Returns (target litres − litres at the current index) × row height; e.g. current index 1
         * holding 10 litres, target 25 and rows of 200 px give 15 × 200 = 3000 px. A current index
         * at or past the last entry is moved to the second-last, otherwise a target below 10 is
         * raised to 10.
         */
        private int calculateScrollOffset(int targetSelectionIndex, int currentSelectionIndex) {
            int itemCount = items.size();
            if (currentSelectionIndex >= itemCount - 1) {
                currentSelectionIndex = itemCount - 2;
            } else if (targetSelectionIndex < 10) {
                targetSelectionIndex = 10;
            }

            int litresOffset = targetSelectionIndex - items.get(currentSelectionIndex).first;

            return litresOffset * getItemHeight();
        }
    
        /**
         * Computed lazily and cached once positive; before the container is laid out its height is
         * 0, so the result is 0 and the next call computes it again.
         */
        private int getItemHeight() {
            if (itemHeight <= 0) {
                itemHeight = scrollContainer.getHeight() / 3;
            }

            return itemHeight;
        }
    
        @Override
        public int getItemCount() {
            return items.size();
        }
    
        @Override
        public void onBindViewHolder(FuelViewHolder vh, int position) {
            // Placeholders carry negative amounts, so their rows show no text and hide the unit
            // label.
            int value = items.get(position).first;
            String amountText = value > 0 ? formatAmount(value) : "";

            vh.amountView.setText(amountText);
            vh.unitView.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        }
    
        public void setItems(List<Pair<Integer, Double>> newItems) {
            items = newItems;
            notifyDataSetChanged();
            // selectedAmount stays 0 until a real option is selected, so no scroll happens on the
            // first load.
            if (selectedAmount >= 10) {
                FuelPickerView.this.scrollToIndex(selectedAmount, false);
            }
        }
    
        @Override
        public FuelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fuel_selection, parent, false);
            // The row is inflated without attaching it to the parent and is then forced to the
            // shared row height.
            ViewUtils.setHeight(v, getItemHeight());

            return new FuelViewHolder(v);
        }
    }
}
