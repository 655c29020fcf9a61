/*
 * Drives a four-slot digit display with a lock icon through several modes: a reset state spelling
 * LOCK, an unlock state with a selectable type, a locked state showing extra text, and a voucher
 * state. Each public mode first calls resetDisplay, then sets its own widgets, and ends with
 * showDigits. showDigits right-aligns a character string into the thousand, hundred, ten and
 * decimal slots. Between modes only the views that resetDisplay touches are reset; the rest keep
 * what the last mode set.
 */
package au.com.syviria.ui.views.fuel;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.contants.FuelType;

import java.util.Arrays;

public class FuelLockView extends LinearLayout {

    private View root;
    private TextView title;
    private ImageView mobilLogo;
    private TextView units;
    private View unitContainer;
    private View litreContainer;
    private TextView voucherUnit;
    private TextView litres;
    private View unlockTitleContainer;
    private TextView unlockType;
    private ImageView unlockTypeSelector;

    private TextView thousandDigit;
    private TextView hundredDigit;
    private TextView tenDigit;
    private TextView decimalDigit;
    private TextView unitDigit;
    private ImageView lockImage;
    /**
     * Kept from init for the resource lookups in resetDisplay and showLocked.
     */
    private Context context;
    OnLockResponseListener responseListener;

    public FuelLockView(Context context) {
        super(context);
        init(context);
    }

    public FuelLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FuelLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public FuelLockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.view_fuel_lock, this);
        title = (TextView) root.findViewById(R.id.textview_fuel_lock_title);
        unlockTitleContainer = root.findViewById(R.id.view_fuel_unlock_title_container);
        unlockType = (TextView) root.findViewById(R.id.textview_fuel_unlock_type);
        unlockTypeSelector = (ImageView) root.findViewById(R.id.imageview_fuel_unlock_type_selector);

        thousandDigit = (TextView) root.findViewById(R.id.textview_fuel_lock_item_thousand);
        hundredDigit = (TextView) root.findViewById(R.id.textview_fuel_lock_item_hundred);
        tenDigit = (TextView) root.findViewById(R.id.textview_fuel_lock_item_ten);
        decimalDigit = (TextView) root.findViewById(R.id.textview_fuel_lock_item_decimal);
        unitDigit = (TextView) root.findViewById(R.id.textview_fuel_lock_item_digit);
        units = (TextView) root.findViewById(R.id.textview_fuel_lock_units);
        lockImage = (ImageView) root.findViewById(R.id.view_fuel_lock_image_view);

        unitContainer = root.findViewById(R.id.view_fuel_unlock_unit_container);
        litreContainer = root.findViewById(R.id.view_fuel_lock_litre_container);
        voucherUnit = (TextView) root.findViewById(R.id.textview_fuel_lock_voucher_unit);
        litres = (TextView) root.findViewById(R.id.textview_fuel_lock_litres);
        mobilLogo = (ImageView) root.findViewById(R.id.imageview_mobil_logo);
    }

    /**
     * Fills the slots from the right, one character each. With five or more characters, the first
     * fills the thousand slot in white; otherwise that slot shows 0 in the disabled color. Four or
     * more fill the hundred slot, three or more the ten slot, and the decimal slot takes the last
     * character. For example, 12345 shows 1, 2, 3 and 5, with 4 written to none of them; 123456
     * shows 1, 2, 3 and 6. A single character such as 7 leaves every slot at 0.
     */
    private void showDigits(String digits) {
        if (digits != null && digits.length() != 0) {
            // Splitting on the empty string gives one string per character, so each slot receives
            // one character.
            String split[] = digits.split("");
            // Drops a leading empty element of the split, if present.
            if (split.length > 0 && split[0].length() == 0) {
                split = Arrays.copyOfRange(split, 1, split.length);
            }
            if (split.length >= 5) {
                thousandDigit.setTextColor(getResources().getColor(R.color.white));
                thousandDigit.setText(split[0]);

                split = Arrays.copyOfRange(split, 1, split.length);
            } else {
                thousandDigit.setTextColor(getResources().getColor(R.color.white_disabled));
                thousandDigit.setText("0");
            }

            if(split.length >= 4) {
                hundredDigit.setText(split[0]);
                split = Arrays.copyOfRange(split, 1, split.length);
            } else {
                hundredDigit.setText("0");
            }

            if(split.length >= 3) {
                tenDigit.setText(split[0]);
                split = Arrays.copyOfRange(split, 1, split.length);
            } else {
                tenDigit.setText("0");
            }



            if(split.length >= 2) {
                decimalDigit.setText(split[(split.length) - 1]);
            } else {
                decimalDigit.setText("0");
            }
        }
        else{
            // Null or empty input writes 0 to all four slots and leaves the thousand slot's color
            // as resetDisplay set it.
            thousandDigit.setText("0");
            hundredDigit.setText("0");
            tenDigit.setText("0");
            decimalDigit.setText("0");
        }

        // The unit digit view is made visible in every case but is given no text here.
        unitDigit.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the LOCK letters, title, unit label text and unlock icon. It hides the unit digit,
     * type selector, type title, unit container and voucher unit. It does not reset the logo, the
     * litre container, the units view's visibility, or the type container's enabled state and
     * click listener, so those carry over from the previous mode.
     */
    private void resetDisplay() {
        thousandDigit.setTextColor(getResources().getColor(R.color.white));
        thousandDigit.setText("L");
        hundredDigit.setText("O");
        tenDigit.setText("C");
        decimalDigit.setText("K");
        title.setText(R.string.fuel_lock_title);
        title.setVisibility(View.VISIBLE);
        units.setText(R.string.fuel_lock_unit);
        lockImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icn_unlock));
        unitDigit.setVisibility(View.GONE);
        unlockTypeSelector.setVisibility(View.GONE);
        unlockTitleContainer.setVisibility(View.GONE);
        unitContainer.setVisibility(View.GONE);
        voucherUnit.setVisibility(View.GONE);
    }

    public void resetView() {
        resetDisplay();
    }

    /**
     * The type container is enabled and given a click listener built with this view. The logo is
     * hidden only when the type string equals the AUTO_GAS name; null or any other value shows it.
     * Units are shown and the litre container is hidden.
     */
    public void showUnlock(String digits, String unlockTypeString) {
        resetDisplay();
        title.setVisibility(View.GONE);
        unlockTypeSelector.setVisibility(View.VISIBLE);
        unlockTitleContainer.setVisibility(View.VISIBLE);
        unlockTitleContainer.setEnabled(true);
        unlockTitleContainer.setOnClickListener(new UnlockTypeClickListener(this));

        if (!FuelType.AUTO_GAS.getName().equals(unlockTypeString)) {
            mobilLogo.setVisibility(View.VISIBLE);
        } else {
            mobilLogo.setVisibility(View.GONE);
        }

        unlockType.setText(unlockTypeString);
        unitContainer.setVisibility(View.VISIBLE);
        units.setVisibility(View.VISIBLE);
        litreContainer.setVisibility(View.GONE);

        showDigits(digits);
    }

    /**
     * Shows the type title but disables it, so a click listener left by an earlier showUnlock does
     * not fire. lockText goes into the litre container, which replaces the units view, and the
     * icon switches to the locked image.
     */
    public void showLocked(String digits, String locktype, String lockText) {
        resetDisplay();
        title.setVisibility(View.GONE);
        unlockTitleContainer.setVisibility(View.VISIBLE);
        unlockTitleContainer.setEnabled(false);
        unlockType.setText(locktype);
        litres.setText(lockText);
        units.setVisibility(View.GONE);
        litreContainer.setVisibility(View.VISIBLE);
        unitContainer.setVisibility(View.VISIBLE);
        lockImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icn_locked));

        if (!FuelType.AUTO_GAS.getName().equals(locktype))
            mobilLogo.setVisibility(View.VISIBLE);
        else
            mobilLogo.setVisibility(View.GONE);

        showDigits(digits);
    }

    /**
     * Voucher mode keeps the title visible from resetDisplay but with the voucher text, and shows
     * the voucher unit beside the digits.
     */
    public void setLockedView(String answerString) {
        resetDisplay();
        title.setText(R.string.fuel_lock_voucher_title);
        voucherUnit.setVisibility(View.VISIBLE);
        showDigits(answerString);
    }

    public void setResponseListener(OnLockResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public interface OnLockResponseListener {
        void onResponse();
    }
}
