/*
 * Shows the most recent fuel price lock voucher that is no longer active, or a no-history view
 * when there is none, and links to the fuel lock terms. The voucher is looked up again on every
 * resume, so the screen reflects changes made while it was in the background. A redeemed voucher
 * is shown in green with its redeemed date; any other status is treated as expired and shown in
 * red with its expiry date.
 */
package au.com.syviria.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.contants.ActivityTag;
import au.com.syviria.contants.FuelLockStatus;
import au.com.syviria.domain.models.FuelPriceLockVoucher;
import au.com.syviria.util.BundleFactory;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.ui.views.fuel.FuelLockView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FuelPriceLockHistoryActivity extends BaseActivity implements View.OnClickListener {
    private FuelPriceLockVoucher mostRecentVoucher;
    private View noHistoryContainer;
    private View redeemedContainer;
    private FuelLockView lockView;
    private TextView statusText;
    private TextView expiryDateText;
    private TextView expiryTimeText;
    private Button termsButton;

    /**
     * Opens FinePrintActivity through FlowLauncher with a URL, so the terms load in its WebView;
     * SHOW_ACCEPT_TERMS is not set, so no accept bar is shown.
     */
    private void openTermsAndConditions() {
        Bundle tncArgs = BundleFactory.create(ActivityTag.FinePrint);
        tncArgs.putString("TERMS_TYPE", "FinePrintFPLTnC");
        tncArgs.putSerializable("TERMS_TITLE", getString(R.string.settings_label_tnc));
        tncArgs.putSerializable("TERMS_URL", getString(R.string.fuel_app_tnc_url));
        FlowLauncher.start(
                this, tncArgs);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.button_terms_conditions) {
            openTermsAndConditions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootContent = inflater.inflate(R.layout.activity_fuel_price_lock_history, null);
        contentContainer.addView(rootContent);

        noHistoryContainer = rootContent.findViewById(R.id.fuel_no_history_container);
        redeemedContainer = rootContent.findViewById(R.id.fuel_redeemed_voucher_container);
        lockView = (FuelLockView) rootContent.findViewById(R.id.view_fuel_lock_view);
        statusText = (TextView) rootContent.findViewById(R.id.textview_fuel_locked_status);
        expiryDateText = (TextView) rootContent.findViewById(R.id.textview_fuel_locked_expiry_date);
        expiryTimeText = (TextView) rootContent.findViewById(R.id.textview_fuel_locked_expiry_time);
        termsButton = (Button) rootContent.findViewById(R.id.button_terms_conditions);
        termsButton.setOnClickListener(this);

        titleBar.setTitle(getString(R.string.settings_label_fuel_lock_history));
    }

    @Override
    protected void onResume() {
        super.onResume();

        mostRecentVoucher = FuelPriceLockVoucher.getMostRecentNonActiveVoucher();

        noHistoryContainer.setVisibility(mostRecentVoucher == null ? View.VISIBLE : View.GONE);
        redeemedContainer.setVisibility(mostRecentVoucher == null ? View.GONE : View.VISIBLE);

        if (mostRecentVoucher != null) {
            // The litre limit is rounded to a whole number, e.g. 150.0 shows as "150".
            lockView.showLocked(mostRecentVoucher.lockInPrice, mostRecentVoucher.fuelType.getName(), String.format("%.0f", mostRecentVoucher.litreLimit));
            boolean wasRedeemed = mostRecentVoucher.status == FuelLockStatus.REDEEMED;
            int color = wasRedeemed ? getResources().getColor(R.color.app_green) : getResources().getColor(R.color.app_red);
            long date = wasRedeemed ? mostRecentVoucher.redeemedDate : mostRecentVoucher.expiryDate;
            // The colon is added only for a nonzero date, so a zero date shows the bare redeemed
            // or expired label and no date or time follow it.
            String statusString = getString(wasRedeemed ? R.string.redeemed : R.string.expired) + (date == 0 ? "" : ":");
            statusText.setText(statusString);
            statusText.setTextColor(color);
            expiryDateText.setTextColor(color);
            expiryTimeText.setTextColor(color);
            // Dates at or below zero leave the date and time views unchanged. The Calendar round
            // trip keeps the same instant, and the values print in the device time zone as
            // day/month/two-digit year without leading zeros, and as a time such as "3:05pm",
            // lowercased from the English AM/PM marker.
            if (date > 0) {
                Calendar c = Calendar.getInstance();
                Date utcDate = DaysOfWeekCodec.toDate(date);
                c.setTime(utcDate);
                Date date1 = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("d/M/yy", Locale.ENGLISH);
                expiryDateText.setText(sdf.format(date1));
                SimpleDateFormat stf = new SimpleDateFormat("h:mma", Locale.ENGLISH);
                expiryTimeText.setText(stf.format(date1).toLowerCase());
            }
        }
    }
}
