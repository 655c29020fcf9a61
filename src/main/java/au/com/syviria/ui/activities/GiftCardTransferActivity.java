/*
 * Lets the user move the balance of a physical gift card to their digital card. Text watchers are
 * attached to the card number and PIN fields, and updateTransferState requests the card balance
 * once both validity flags are true, otherwise showing the balance as unknown with transfer
 * disabled. Balance and transfer responses go to CardBalanceCallback and CardTransferCallback,
 * each bound to this activity. The window is marked secure because it holds card numbers and PINs.
 */
package au.com.syviria.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.network.AppServices;
import au.com.syviria.network.ResponseCallback;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.responses.PhysicalCardBalanceResponse;
import au.com.syviria.responses.PhysicalCardTransferResponse;
import au.com.syviria.api.tsapi.payloads.PhysicalCardBalancePayload;
import au.com.syviria.api.tsapi.payloads.PhysicalCardTransferPayload;

public class GiftCardTransferActivity extends BaseActivity {
    private final int minCardDigits = 5;
    private final int pinDigits = 4;
    private final int maxCardDigits = 13;
    private final int maxDecimalDigits = 4;
    private final double minTransferAmount = 0.01;
    private final String digitsPattern = "[0-9]+";
    /**
     * Prepended to the typed number after spaces are removed, e.g. "1234 5678 90123" is sent as
     * "6377591234567890123".
     */
    private final String cardPrefix = "637759";

    /**
     * transferToDigital returns without a request while this is below minTransferAmount, e.g. at 0
     * or 0.005.
     */
    double transferAmount = 0;
    /**
     * Both must be true for updateTransferState to fetch the balance.
     */
    boolean cardNumberValid = false;
    boolean pinValid = false;

    EditText cardNumberEdit;
    EditText pinEdit;
    TextView balanceText;
    Button transferButton;
    ProgressBar balanceProgress;

    /**
     * Disables transfer whenever the balance cannot be shown.
     */
    final void showUnknownBalance() {
        balanceText.setText(getString(R.string.unknown_balance_label));
        balanceText.setTextColor(getResources().getColor(R.color.disabled_gray));
        transferButton.setEnabled(false);
    }

    final void updateTransferState() {
        // If card number and pin are valid, get the card balance for valid transfer amount.
        if (cardNumberValid && pinValid) {
            fetchCardBalance();
        } else {
            showUnknownBalance();
        }
    }

    @Override
    public void onAppEvent(EventType event, Object data, Bundle args) {
        super.onAppEvent(event, data, args);
        // toggleSoftInput flips the keyboard's current visibility, bringing back the keyboard when
        // fetchCardBalance has hidden it.
        if (event == EventType.DialogErrorDismissed) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the card number and PIN out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.activity_transfer_physical_to_digital, null);

        contentContainer.addView(rootView);
        String subheading = null;

        // CURRENT_BALANCE is optional; without it the subtitle passed to the title bar is null.
        if (args.containsKey("CURRENT_BALANCE")) {
            subheading = String.format(getString(R.string.topup_subheading), args.getDouble("CURRENT_BALANCE"));
        }

        titleBar.setTitleAndSubtitle(getString(R.string.giftcard_transfer_label), subheading);
        cardNumberEdit = (EditText) rootView.findViewById(R.id.PhysicalCardNoEditText);
        pinEdit = (EditText) rootView.findViewById(R.id.PhysicalPinEditText);
        balanceText = (TextView) rootView.findViewById(R.id.PhysicalBalanceTextView);
        transferButton = (Button) rootView.findViewById(R.id.TransferToDigitalButton);
        balanceProgress = (ProgressBar) rootView.findViewById(R.id.balance_refresh_progress);

        // Transfer starts disabled and the spinner hidden until a balance request runs.
        transferButton.setEnabled(false);
        balanceProgress.setVisibility(View.GONE);

        transferButton.setOnClickListener(
                new TransferClickListener(
                        this));

        cardNumberEdit.addTextChangedListener(
                new CardNumberWatcher(
                        this));

        pinEdit.addTextChangedListener(
                new PinWatcher(
                        this));

        eventBus.subscribe(EventType.DialogErrorDismissed, this);
    }

    public void fetchCardBalance() {
        // The keyboard is hidden and both inputs are disabled so the number and PIN cannot change
        // while the balance request is in flight; nothing in this class enables them again.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        cardNumberEdit.setEnabled(false);
        pinEdit.setEnabled(false);

        balanceProgress.setVisibility(View.VISIBLE);

        String cardNumber = cardNumberEdit.getText().toString();
        cardNumber = cardNumber.replace(" ", "");

        AppServices.getInstance().getGiftCardApi().getPhysicalCardBalance(new PhysicalCardBalancePayload(String.format("%s%s", cardPrefix, cardNumber), pinEdit.getText().toString()),
                new ResponseCallback<PhysicalCardBalanceResponse>(
                        new CardBalanceCallback(
                                this)));
    }

    public void transferToDigital() {
        // Amounts under the minimum return silently, without showing loading or sending any
        // request.
        if (transferAmount < minTransferAmount) {
            return;
        }
        showLoading();
        String cardNumber = cardNumberEdit.getText().toString();
        cardNumber = cardNumber.replace(" ", "");
        AppServices.getInstance().getGiftCardApi().transferPhysicalCard(new PhysicalCardTransferPayload(String.format("%s%s", cardPrefix, cardNumber), pinEdit.getText().toString(), transferAmount),
                new ResponseCallback<PhysicalCardTransferResponse>(
                        new CardTransferCallback(
                                this)));
    }
}
