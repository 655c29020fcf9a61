package au.com.syviria.ui.views.fuel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * LinearLayout displaying a price as up to two whole digits and two decimal places.
 * <p/>
 * Usage in xml:
 * <pre>{@code
 * <au.com.syviria.ui.views.fuel.FuelReviewPriceView
 *     android:id="@+id/view_tile"
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content" />
 * }</pre>
 *
 * Usage in java:
 * <pre>{@code
 * priceReviewView = (FuelReviewPriceView) findViewById(R.id.view_tile);
 * priceReviewView.setPrice(1.234);
 * }</pre>
 */
public class FuelReviewPriceView extends LinearLayout {

    private TextView tensView;
    private TextView unitsView;
    private TextView firstDecimalView;
    private TextView secondDecimalView;

    /**
     * The shorter constructors chain down with null attributes and a default style of 0, so init
     * runs exactly once.
     */
    public FuelReviewPriceView(Context context) {
        this(context, null);
    }

    public FuelReviewPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuelReviewPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FuelReviewPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fuel_review_price, this);

        tensView = (TextView) findViewById(R.id.tv_ten);
        unitsView = (TextView) findViewById(R.id.tv_one);
        firstDecimalView = (TextView) findViewById(R.id.tv_first_decimal);
        secondDecimalView = (TextView) findViewById(R.id.tv_second_decimal);
    }

    /**
     * Set the price to be displayed
     *
     * @param price the price to display, rounded to two decimal places
     */
    public void setPrice(double price) {
        // Round to two decimal places, then shift them into the integer part.
        int priceShiftedByTwoDecimalPlaces = (int) Math.round(new BigDecimal(price)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue() * 100);

        // Digits are peeled off the right until the remaining value reaches zero. Example: 1.234
        // rounds to 1.23, which becomes 123 and shows 3, 2 and then 1 in the units slot.
        if (priceShiftedByTwoDecimalPlaces > 0) {
            String units = String.valueOf(priceShiftedByTwoDecimalPlaces % 10);
            secondDecimalView.setText(units);
            priceShiftedByTwoDecimalPlaces /= 10;
        } else {
            secondDecimalView.setText("0");
        }

        // A value that runs out early writes 0 into the higher slots. Example: 0.05 shows 0.05.
        // A price of zero or less shows 0.00.
        if (priceShiftedByTwoDecimalPlaces > 0) {
            String units = String.valueOf(priceShiftedByTwoDecimalPlaces % 10);
            firstDecimalView.setText(units);
            priceShiftedByTwoDecimalPlaces /= 10;
        } else {
            firstDecimalView.setText("0");
        }

        if (priceShiftedByTwoDecimalPlaces > 0) {
            String units = String.valueOf(priceShiftedByTwoDecimalPlaces % 10);
            unitsView.setText(units);
            priceShiftedByTwoDecimalPlaces /= 10;
        } else {
            unitsView.setText("0");
        }

        // Only the fourth digit from the right is shown. Example: 123.45 becomes 12345 and shows 2
        // in the tens slot, dropping the 1. The tens slot is hidden when a price has no tens digit.
        if (priceShiftedByTwoDecimalPlaces > 0) {
            String tens = String.valueOf(priceShiftedByTwoDecimalPlaces % 10);
            tensView.setText(tens);
            tensView.setVisibility(View.VISIBLE);
        } else {
            tensView.setVisibility(View.GONE);
        }
    }
}
