/*
 * Displays a card face with the current balance, a last-updated time and a barcode, or intro text
 * and a placeholder balance when no card is set. setCard records the card and switches the layout
 * only when card presence changes. refreshBarcode then fetches the barcode for that card and shows
 * it in place of the intro text. Balance updates come in three forms: setBalance for a fresh
 * value, setBalanceWithDate for a value with its timestamp, and showBalanceUnavailable; the last
 * two switch to error colors with an error icon. A progress spinner is toggled separately while an
 * update runs.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.util.BarcodeRepository;
import au.com.syviria.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DigitalCardView extends RelativeLayout {

    /**
     * These static formats are shared by every instance: a zero-padded 12-hour time for same-day
     * updates, and an unpadded day/month/year date with the time otherwise.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("d/M/yyyy h:mm a");
    private double balance;
    private TextView balanceView;
    private TextView lastUpdatedView;
    private TextView introView;
    private BarcodeView barcodeView;
    private RelativeLayout container;
    /**
     * Starts false, so a newly built view shows the no-card layout until setCard passes true.
     */
    private boolean hasCard = false;
    private ViewGroup lastUpdatedLayout;
    private ProgressBar progressBar;
    private TextView dollarSymbol;
    private TextView timestampLabel;
    private ImageView errorIcon;

    private int cardId;
    private String cardNumber;
    private Context context;

    /**
     * Set to true by setBalanceWithDate and to false by setBalance; other methods leave it
     * unchanged.
     */
    public boolean isBalanceStale;

    public DigitalCardView(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public DigitalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DigitalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflate and bind views
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_digital_card, this);

        container = (RelativeLayout) (view.findViewById(R.id.digital_card_container));
        balanceView = (TextView) (view.findViewById(R.id.DigiCardBalanceTextView));
        lastUpdatedView = (TextView) (view.findViewById(R.id.DigiCardLastUpdatedTextView));
        introView = (TextView) (view.findViewById(R.id.DigiCardIntroTextView));
        barcodeView = (BarcodeView) (view.findViewById(R.id.DigiCardBarcodeView));
        lastUpdatedLayout = (ViewGroup) (view.findViewById(R.id.DigiCardLastUpdatedTimeLayout));
        progressBar = (ProgressBar) view.findViewById(R.id.balance_refresh_progress);
        dollarSymbol = (TextView) (view.findViewById(R.id.DigiCardDollarSymbol));
        timestampLabel = (TextView) view.findViewById(R.id.BalanceTimestampLabel);
        errorIcon= (ImageView) view.findViewById(R.id.BalanceTimestampError);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // The spinner and the error icon start hidden until setBalanceUpdateInProgress or an error
        // state shows them.
        progressBar.setVisibility(GONE);
        errorIcon.setVisibility(GONE);

        barcodeView.setDarkTheme(true);
        updateVisibility();
    }

    private void updateVisibility() {
        // With a card, only the timestamp row is shown here; refreshBarcode switches the intro
        // text and barcode once a barcode exists.
        if (hasCard) {
            lastUpdatedLayout.setVisibility(VISIBLE);
        } else {
            introView.setVisibility(VISIBLE);
            lastUpdatedLayout.setVisibility(GONE);
            // Without a card, the balance shows a placeholder and the text is reset to white,
            // which clears any error coloring on those two views.
            balanceView.setText("--.--");
            barcodeView.setVisibility(GONE);

            dollarSymbol.setTextColor(getResources().getColor(R.color.white));
            balanceView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void showBalanceUnavailable(){
        // The balance figure and isBalanceStale are left as they were; only the timestamp text and
        // the colors change.
        timestampLabel.setVisibility(GONE);
        lastUpdatedView.setText("Balance unavailable");

        setBalanceUpdateError(true);
    }

    public void setBalanceWithDate(double balance, Date date) {
        this.balance = balance;
        // A balance given with a date is flagged stale and drawn in error colors, unlike
        // setBalance.
        isBalanceStale = true;
        timestampLabel.setVisibility(VISIBLE);
        // %.2f shows two decimals, e.g. 5.5 shows as 5.50; the default locale decides the decimal
        // separator.
        balanceView.setText(String.format("%.2f", balance));

        //If the date supplied is today, let's just show the time
        final Date now = new Date();
        final boolean areEqual = DateUtils.isSameDay(date, now);
        // Example: a time earlier today shows as time only, such as 09:05 AM, while a time from an
        // earlier day also shows the day, month and year.
        SimpleDateFormat sdf = areEqual ? timeFormat : dateTimeFormat;

        lastUpdatedView.setText(sdf.format(date));
        setBalanceUpdateError(true);
    }

    public void setCard(boolean cardExists, int cardId, String cardNumber) {
        this.cardId = cardId;
        this.cardNumber = cardNumber;

        boolean hasCardBefore = hasCard;
        hasCard = cardExists;

        // The layout is rebuilt only when card presence changes; a new card id or number alone
        // just updates the fields that the next refreshBarcode reads.
        if (hasCardBefore != hasCard) {
            updateVisibility();
        }
    }

    public void refreshBarcode() {
        if (hasCard) {
            // If the repository has no barcode for this card, nothing changes and the intro text
            // stays as it was.
            final String barcode = BarcodeRepository.getInstance().getBarcode(cardId, cardNumber);
            if (barcode != null) {
                final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                barcodeView.generateBarcode(barcode, 500, 50, displayMetrics, 6);
                barcodeView.setVisibility(VISIBLE);
                introView.setVisibility(GONE);
            }
        } else if (!hasCard) {
            // Show intro text and hide barcode
            barcodeView.setVisibility(GONE);
            introView.setVisibility(VISIBLE);
        }
    }

    public double getBalance() {
        return balance;
    }
    
    public BarcodeView getBarcodeView() {
    	return barcodeView;
    }
    public void setBalance(double balance) {
        this.balance = balance;
        isBalanceStale = false;

        timestampLabel.setVisibility(VISIBLE);
        balanceView.setText(String.format("%.2f", balance));
        // A fresh balance is stamped with the current time rather than with a supplied date.
        lastUpdatedView.setText(DateUtils.getCurrentTimeText());

        setBalanceUpdateError(false);
    }

    public void setBalanceUpdateError(boolean error) {
        if(error){
            // The error state colors the balance, dollar sign, timestamp and label with
            // fuel_lock_select and shows the icon; false restores white and hides the icon.
            balanceView.setTextColor(getResources().getColor(R.color.fuel_lock_select));
            lastUpdatedView.setTextColor(getResources().getColor(R.color.fuel_lock_select));
            timestampLabel.setTextColor(getResources().getColor(R.color.fuel_lock_select));
            dollarSymbol.setTextColor(getResources().getColor(R.color.fuel_lock_select));
            errorIcon.setVisibility(VISIBLE);
        }else{
            balanceView.setTextColor(getResources().getColor(R.color.white));
            lastUpdatedView.setTextColor(getResources().getColor(R.color.white));
            timestampLabel.setTextColor(getResources().getColor(R.color.white));
            dollarSymbol.setTextColor(getResources().getColor(R.color.white));
            errorIcon.setVisibility(GONE);
        }
    }

    public void setBalanceUpdateInProgress(boolean updateInProgress) {
        progressBar.setVisibility(updateInProgress ? VISIBLE : GONE);
    }

}
