/*
 * Lets the user pick a fuel quantity from 10 to 150 litres on a seek bar and shows it in litres
 * and dollars, with fixed labels for both ends. Every constructor calls init, which inflates the
 * layout, starts at 30 litres and registers this view as the bar's listener. Each progress change
 * sets fuelLitres to progress plus 10, refreshes the two labels, reports the amount to the
 * listener and moves a tooltip over the thumb. Releasing the thumb reports the final choice. The
 * tooltip fades in only when the cost exceeds the balance from setUserBalance, and dollar amounts
 * stay zero until setSelectedFuelPrice supplies a price.
 */
package au.com.syviria.ui.views.fuel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.util.DaysOfWeekCodec;

public class FuelSelectionView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    ViewGroup tooltipContainer;
    /**
     * Compared against the cost in updateTooltip; setting it does not redraw the tooltip until the
     * next progress change.
     */
    private double userBalance;
    private double fuelPrice;
    /**
     * Selected quantity, which the change and release callbacks keep equal to seek bar progress
     * plus 10.
     */
    private int fuelLitres;
    private TextView litresText;
    private TextView dollarsText;
    SeekBar seekBar;
    private FuelSelectionListener responseListener;
    private TextView minLitresText;
    private TextView minDollarsText;
    private TextView maxLitresText;
    /**
     * Added to the tooltip's x position in updateTooltip; nothing in this class assigns it, so it
     * stays 0 until set from elsewhere in the package.
     */
    int leftOffset;
    private TextView maxDollarsText;

    public FuelSelectionView(Context context) {
        super(context);
        init(context);
    }

    public FuelSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FuelSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FuelSelectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The product is divided by 100, so 30 litres at a price of 150.0 gives 45.0.
     */
    private double calculateDollars(double litres) {
        return litres * fuelPrice / 100;
    }

    private String formatLitres(double litres) {
        return String.format("%sL", DaysOfWeekCodec.format(litres, true));
    }

    private String formatDollars(double litres) {
        return String.format("$%s", DaysOfWeekCodec.format(calculateDollars(litres), false));
    }

    private void updateLabels() {
        minLitresText.setText(formatLitres(10.0));
        minDollarsText.setText(formatDollars(10.0));
        maxLitresText.setText(formatLitres(150.0));
        maxDollarsText.setText(formatDollars(150.0));
        litresText.setText(formatLitres(fuelLitres));
        dollarsText.setText(formatDollars(fuelLitres));
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_fuel_selection, this);

        litresText = (TextView) view.findViewById(R.id.textview_fuel_selection_liters);
        dollarsText = (TextView) view.findViewById(R.id.textview_fuel_selection_dollars);
        seekBar = (SeekBar) view.findViewById(R.id.seekbar_fuel_selection);

        minLitresText = (TextView) view.findViewById(R.id.textview_fuel_selection_min_liters);
        minDollarsText = (TextView) view.findViewById(R.id.textview_fuel_selection_min_dollars);
        maxLitresText = (TextView) view.findViewById(R.id.textview_fuel_selection_max_liters);
        maxDollarsText = (TextView) view.findViewById(R.id.textview_fuel_selection_max_dollars);

        tooltipContainer = (ViewGroup)view.findViewById(R.id.view_tooltip_container);

        // Starting quantity of 30 litres. The bar progress is set before the listener is
        // registered, so this start value is not reported to any listener.
        fuelLitres = 30;
        getViewTreeObserver().addOnGlobalLayoutListener(new FuelLayoutListener(this));

        // progress 0 corresponds to 10 litres
        seekBar.setProgress(fuelLitres - 10);
        // Progress 0 to 140 spans 10 to 150 litres, which matches the end labels written in
        // updateLabels.
        seekBar.setMax(140);
        seekBar.setOnSeekBarChangeListener(this);
    }

    // Horizontal offset of the view inside this layout, shifted left by half the tooltip width
    int measureOffsetX(View v) {
        // The recursion climbs parents and adds each view's left edge. At the direct child of this
        // layout it adds minus half the tooltip width instead of that child's own left, so v must
        // lie inside this layout.
        if(v.getParent() == this) {
            return (-(tooltipContainer.getWidth() / 2));
        } else {
            return v.getLeft() + measureOffsetX((View) v.getParent());
        }
    }

    // Vertical offset of the view inside this layout, shifted up by the tooltip margin
    int measureOffsetY(View v) {
        // Same climb as measureOffsetX, but it adds top edges and ends with the negative tooltip
        // margin.
        if(v.getParent() == this) {
            return -getResources().getDimensionPixelSize(R.dimen.tooltip_margin);
        } else {
            return v.getTop() + measureOffsetY((View) v.getParent());
        }
    }

    public void updateTooltip() {
        // The thumb travels over the width minus padding. For a width of 500 with 20 padding on
        // each side and progress 70 of 140, x is 460 × 0.5 = 230, so the tooltip sits at
        // leftOffset + 20 + 230.
        int trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float fraction = (float)seekBar.getProgress() / (float)seekBar.getMax();
        float x = trackWidth * fraction;

        tooltipContainer.setX(leftOffset + seekBar.getPaddingLeft() + x);

        // Fades the tooltip in when the chosen amount costs more than the balance, and out
        // otherwise.
        if (calculateDollars(fuelLitres) > userBalance) {
            tooltipContainer.animate().alpha(1.f);
        } else {
            tooltipContainer.animate().alpha(0.f);
        }
    }

    public int getFuelLitres() {
        return fuelLitres;
    }

    public double getSelectedDollars() {
        return calculateDollars(fuelLitres);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress calls alike, so setFuelLitres also
        // causes a changing report.
        fuelLitres = progress + 10;
        FuelSelectionListener listener = responseListener;
        if(listener != null) {
            listener.onFuelChanging(fuelLitres, calculateDollars(fuelLitres));
        }
        litresText.setText(formatLitres(fuelLitres));
        dollarsText.setText(formatDollars(fuelLitres));

        updateTooltip();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Recomputed from the bar rather than read from fuelLitres, then reported as the final
        // selection.
        fuelLitres = seekBar.getProgress() + 10;
        FuelSelectionListener listener = responseListener;
        if(listener != null) {
            listener.onFuelSelected(fuelLitres, calculateDollars(fuelLitres));
        }
    }

    public void setFuelLitres(int amount) {
        // The bar clamps progress to 0..140. When the progress actually changes, onProgressChanged
        // overwrites fuelLitres from it and notifies the listener.
        fuelLitres = amount;
        seekBar.setProgress(amount - 10);
    }

    public void setResponseListener(FuelSelectionListener l) {
        responseListener = l;
    }

    public void setSelectedFuelPrice(String fuelPriceString) {
        // Double.valueOf throws on null or non-numeric text and leaves the old price in place. On
        // success the end labels and the current amount are relabelled, but the tooltip is not
        // re-evaluated.
        fuelPrice = Double.valueOf(fuelPriceString);
        updateLabels();
    }

    public void setUserBalance(double balance) {
        this.userBalance = balance;
    }

    public interface FuelSelectionListener {
        // Called when the user releases the seek bar
        public void onFuelSelected(double amount, double totalPrice);
        // Called on every progress change
        public void onFuelChanging(double amount, double totalPrice);
    }
}
