/*
 * Splits a fuel price string into single characters and places them right-aligned across four text
 * fields. Missing leading places are padded with "0", and the first field is greyed when the
 * string has fewer than five characters. A title line above the fields can be set or hidden
 * separately.
 */
package au.com.syviria.ui.views.fuel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;

import java.util.Arrays;

public class NavDrawerFuelPriceView extends RelativeLayout {
    TextView thousandView;
    TextView hundredView;
    TextView tenView;
    TextView decimalView;
    TextView digitView;
    private TextView titleText;

    public NavDrawerFuelPriceView(Context context) {
        super(context);
        init(context);
    }

    public NavDrawerFuelPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavDrawerFuelPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavDrawerFuelPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_nav_drawer_fuel_price, this);
        titleText = (TextView) root.findViewById(R.id.textview_fuel_price_view_title);
        thousandView = (TextView) root.findViewById(R.id.textview_fuel_lock_item_thousand);
        hundredView = (TextView) root.findViewById(R.id.textview_fuel_lock_item_hundred);
        tenView = (TextView) root.findViewById(R.id.textview_fuel_lock_item_ten);
        decimalView = (TextView) root.findViewById(R.id.textview_fuel_lock_item_decimal);
        digitView = (TextView) root.findViewById(R.id.textview_fuel_lock_item_digit);
    }

    public void setFuelPrice(String fuelPrice) {
        // Null or empty input shows zeros in all four fields and leaves the first field's colour
        // as it was.
        if (fuelPrice == null || fuelPrice.length() == 0) {
            thousandView.setText("0");
            hundredView.setText("0");
            tenView.setText("0");
            decimalView.setText("0");
        } else {
            String[] separatedCharacters = fuelPrice.split("");
            // Drops a leading empty element of the split, if present. The rest is treated as one
            // character per element.
            if (separatedCharacters.length > 0 && separatedCharacters[0].length() == 0) {
                separatedCharacters = Arrays.copyOfRange(separatedCharacters, 1, separatedCharacters.length);
            }
            // Each step takes the front character only while enough characters remain for the
            // lower places, which right-aligns the string. "159.9" puts 1, 5 and 9 in the first
            // three fields, while "99.9" leaves the first as a greyed 0 and fills the next two
            // with 9 and 9.
            if (separatedCharacters.length >= 5) {
                thousandView.setTextColor(getResources().getColor(R.color.white));
                thousandView.setText(separatedCharacters[0]);
                separatedCharacters = Arrays.copyOfRange(separatedCharacters, 1, separatedCharacters.length);
            } else {
                thousandView.setTextColor(getResources().getColor(R.color.white_disabled));
                thousandView.setText("0");
            }

            if (separatedCharacters.length >= 4) {
                hundredView.setText(separatedCharacters[0]);
                separatedCharacters = Arrays.copyOfRange(separatedCharacters, 1, separatedCharacters.length);
            } else {
                hundredView.setText("0");
            }

            if (separatedCharacters.length >= 3) {
                tenView.setText(separatedCharacters[0]);
                separatedCharacters = Arrays.copyOfRange(separatedCharacters, 1, separatedCharacters.length);
            } else {
                tenView.setText("0");
            }

            if (separatedCharacters.length >= 2) {
                // Takes the last character, so the character left in second-to-last place (the
                // point in "159.9") is skipped and the trailing digit is shown.
                decimalView.setText(separatedCharacters[separatedCharacters.length - 1]);
            } else {
                decimalView.setText("0");
            }
        }
        // Made visible in every case, including the empty-input branch.
        digitView.setVisibility(View.VISIBLE);
    }

    public void setFuelTitle(String fuelTitle) {
        // A null title hides the line; an empty string keeps it visible.
        titleText.setVisibility(fuelTitle != null ? View.VISIBLE : View.GONE);
        titleText.setText(fuelTitle);
    }
}
