/*
 * Top-up screen for a stored credit card: eight amount buttons, a card selector and a top-up
 * button that starts the payment flow carried on by the sibling callback classes. Card status,
 * selectedCard and the amount buttons' states together decide which amounts are enabled and
 * whether the top-up button responds. Callers set cards, then call selectPreferredCard. In mode
 * 100, amounts at or above lockInThreshold relabel the button as a lock-in top-up and add lock-in
 * text to the CVV and confirm dialogs. Clicks for picking or adding a card, and the finished
 * top-up, are reported through TopUpListener.
 */
package au.com.syviria.ui.views.topup;

import android.content.Context;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.responses.CcBeginTransactionResponse;
import au.com.syviria.responses.CcValidateResponse;
import au.com.syviria.session.SessionManager;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.api.tsapi.payloads.CcBeginTransactionPayload;
import au.com.syviria.api.tsapi.responses.models.CcDetails;
import au.com.syviria.api.tsapi.responses.models.TraceInfo;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.ErrorHandler;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.util.Request;
import au.com.syviria.util.TokenHasher;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.contants.FuelType;
import au.com.syviria.domain.models.CcTokenHash;
import au.com.syviria.domain.models.LoggedInUser;
import au.com.syviria.ui.views.CustomButton;
import au.com.syviria.core.AppComponent;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.services.CardService;
import au.com.syviria.services.SmsService;

import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TopUpView extends RelativeLayout implements TopupPriceButton.ResponseListener {
    /**
     * Offered amounts; indexes 0 to 3 fill the first row and 4 to 7 the second.
     */
    private final int[] priceOptions = {10, 20, 30, 40, 50, 60, 70, 80};

    // 100 switches the view into lock-in top up mode
    public int topUpMode = 101;

    public LinearLayout lockInContainer;
    public TextView litreAmountText;
    public TextView moneyRequiredText;
    public CustomButton topUpButton;
    public View dividerView;

    private LinearLayout selectedCardContainer;

    private ViewGroup cardSelectView;
    private ViewGroup addCardView;
    private ProgressBar cardListProgress;

    private ArrayList<TopupPriceButton> priceButtons;

    /**
     * lockInPrice only feeds the lock-in dialog text; lockInThreshold is the amount at or above
     * which a mode-100 top-up counts as lock-in.
     */
    public double lockInPrice;
    public double lockInThreshold;

    /**
     * Card the top-up charges; null when there are no cards, which keeps the top-up button
     * disabled.
     */
    public CcDetails selectedCard;
    /**
     * Set by the caller before selectPreferredCard; null or empty leads to the NoCards state.
     */
    public CcDetails[] cards;
    public FuelType fuelType;
    /**
     * Last amount passed to onPriceSelected; it starts at 0, which matches no button. Package
     * callbacks read it for the transaction and for analytics.
     */
    int selectedAmount;

    /**
     * Package-visible so BalanceCompleteListener can report the finished top-up.
     */
    TopUpListener listener;

    /**
     * Inflates the layout, wires the clicks and builds the amount buttons. The top-up button
     * starts disabled until a card and an amount are chosen. On first use it also shows an
     * instructions dialog.
     */
    public TopUpView(Context context, final TopUpListener topUpListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_topup, this);
        LinearLayout row1 = (LinearLayout) findViewById(R.id.topup_values_row1);
        LinearLayout row2 = (LinearLayout) findViewById(R.id.topup_values_row2);

        cardSelectView = (ViewGroup) this.findViewById(R.id.topup_card_select);
        addCardView = (ViewGroup) this.findViewById(R.id.topup_add_card_view);

        cardListProgress = (ProgressBar) this.findViewById(R.id.card_list_retrieval_progress);

        // views for lock in topup
        lockInContainer = (LinearLayout) findViewById(R.id.ll_top_up_n_lock_in);
        litreAmountText = (TextView) findViewById(R.id.tv_litre_amount);
        moneyRequiredText = (TextView) findViewById(R.id.tv_money_required);

        selectedCardContainer = (LinearLayout) findViewById(R.id.selected_card_view_container);
        topUpButton = (CustomButton) findViewById(R.id.topup_button);
        topUpButton.setLockInStyle();

        dividerView = (View) this.findViewById(R.id.divider_view);

        this.listener = topUpListener;

        disableTopUpButton();

        // setup card select button
        cardSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topUpListener.onCardSelectClick();
            }
        });

        addCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topUpListener.onAddCardClick();
            }
        });

        // setup topup button
        topUpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the payment with the current card id and amount. It relies on
                // updateButtonState having enabled the button only while a card is selected.
                CardService service = AppComponent.get().cardService();

                LoadingOverlay.get(TopUpView.this.getContext()).show();
                service.beginTransaction(new CcBeginTransactionPayload(selectedCard.getId(), selectedAmount), new ResultWrapper<CcBeginTransactionResponse>(new CcBeginTransactionCallback(TopUpView.this)));
            }
        });
        // setOnClickListener makes the view clickable again, so dim it once more.
        disableTopUpButton();

        // setup amount buttons
        priceButtons = new ArrayList<>();
        // Each inflate appends one button to its row, so getChildAt finds it by inflation order;
        // this relies on the rows holding nothing else.
        for (int i = 0; i < this.priceOptions.length; i++) {
            LinearLayout row = i < 4 ? row1 : row2;
            LayoutInflater.from(context).inflate(R.layout.view_topup_pricebutton, row);
            // The value of i for top row 0 to 3, bottom row is 4 to 7 so substract 4 to get index
            int adjustedIndex = i < 4 ? i : i - 4;
            int value = this.priceOptions[i];

            TopupPriceButton button = (TopupPriceButton) row.getChildAt(adjustedIndex);
            priceButtons.add(button);

            button.setPriceValue(value);
            button.setResponseListener(this);
        }

        //Has the top up overlay been shown yet?
        if (!AppPrefs.getBoolean("TOP_UP_OVERLAY_SHOWN", false)) {
            Context ctx = this.getContext();
            SpannableStringBuilder str = new SpannableStringBuilder();
            String instructionOne = ctx.getString(R.string.top_up_overlay_instruction_one);
            String instructionTwo = ctx.getString(R.string.top_up_overlay_instruction_two);
            String instructionThree = ctx.getString(R.string.top_up_overlay_instruction_three);

            str.append(instructionOne).append(instructionTwo).append(instructionThree);
            // Only the middle instruction is coloured: with parts of lengths 12 and 8, the span
            // covers characters 12 up to 20, the end excluded.
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.app_red)), instructionOne.length(), instructionOne.length() + instructionTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            MessageDialog.Builder builder = new MessageDialog.Builder(ctx);
            builder.title = ctx.getString(R.string.top_up_overlay_title);
            builder.message = str;
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            MessageDialog dialog = builder
                    .positiveButton(ctx.getString(R.string.got_it_btn), new MessageDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                            // The flag is set only here, and the dialog can't be cancelled, so it
                            // appears on every construction until Got it is pressed.
                            AppPrefs.putBoolean("TOP_UP_OVERLAY_SHOWN", true);
                        }
                    })
                    .build();
            LoadingOverlay.get(ctx).hide();
            dialog.show();
        }
    }

    /**
     * Blocks clicks and dims to half opacity; updateButtonState re-enables the button.
     */
    private void disableTopUpButton() {
        topUpButton.setClickable(false);
        topUpButton.setAlpha(.5f);
    }

    /**
     * Gives every amount button the requested state, except buttons that would push the card
     * balance above 150, which become disabled. A missing user counts as a zero balance.
     */
    private void setFuelPriceButtonState(TopupPriceButton.ButtonState buttonStatus) {
        LoggedInUser user = SessionManager.getInstance().getLoggedInUser();
        double cardBalance = user != null ? user.CardBalance.doubleValue() : 0;

        //State setup for fuel price buttons
        for (TopupPriceButton priceButton : priceButtons) {
            BigDecimal topUpAmount = new BigDecimal(priceButton.getPriceValue());
            BigDecimal potentialBalance = topUpAmount.add(new BigDecimal(cardBalance));

            // Highest balance a top up may bring the card to
            double compareValue = 150.0;
            // The sum is truncated before the comparison: a balance of 90.80 plus 60 gives 150.80,
            // which truncates to 150, is not above 150 and stays enabled; 95.50 plus 60 gives 155
            // and is disabled.
            if (potentialBalance.toBigInteger().intValue() > compareValue) {
                priceButton.setCurrentlySelected(TopupPriceButton.ButtonState.DISABLED);
            } else {
                priceButton.setCurrentlySelected(buttonStatus);
            }
        }
    }

    /**
     * Picks the card whose hashed token matches the stored preference, otherwise the first card,
     * otherwise none. A match returns straight after setCardStatus, so the trailing
     * updateButtonState and onPriceSelected calls run only on the fallback paths.
     */
    public final void selectPreferredCard() {
        CcTokenHash pref = CcTokenHash.getPreferred();
        //If we have a stored preference card hash selected, re use this.
        if (cards != null && cards.length > 0) {
            if (pref != null && !pref.hashedToken.equals("")) {

                //Iterate over top up ccs, and get a match against the stored pref.
                for (CcDetails cc : cards) {
                    try {
                        // Each card id is hashed with a token built from that same id and compared
                        // with the stored hash; a card whose hashing throws is skipped and the
                        // loop continues.
                        String hashedString = TokenHasher.hash(cc.getId(), TokenHasher.buildToken(cc.getId()).getBytes());

                        if (hashedString.equals(pref.hashedToken)) {
                            selectedCard = cc;
                            setCardStatus(CardStatus.CardSelected);
                            return;
                        }
                    } catch (Exception e) {
                        getClass().getSimpleName();
                        e.getStackTrace().toString();
                    }
                }
            }
        }

        if (cards != null && cards.length > 0) {
            selectedCard = cards[0];
            setCardStatus(CardStatus.CardSelected);
        } else {
            selectedCard = null;
            setCardStatus(CardStatus.NoCards);
        }
        updateButtonState();
        // Reapplies the earlier amount so its button is selected again after setCardStatus reset
        // every amount button to unselected; buttons disabled by NoCards or by the balance limit
        // stay as they are.
        onPriceSelected(selectedAmount);
    }

    @Override
    public final void onPriceSelected(int value) {
        this.selectedAmount = value;
        if (topUpMode == 100) {
            // Amounts below lockInThreshold stay a plain red top-up, while equal or higher amounts
            // become lock-in: with a threshold of 35, 30 is a top-up and 40 is a lock-in.
            boolean isTopUp = Double.compare(value, lockInThreshold) == -1;
            topUpButton.setText(isTopUp ? getContext().getString(R.string.top_up) : getContext().getString(R.string.lock_in_topup_button_label));
            if (isTopUp) {
                topUpButton.applyRedStyle();
            } else {
                topUpButton.setLockInStyle();
            }
        } else {
            topUpButton.setText(getContext().getString(R.string.top_up));
        }

        for (TopupPriceButton button : priceButtons) {
            boolean disabled = button.isDisabledState();
            //We don't want to programatically change the state of disabled buttons
            if (!disabled) {
                // An amount of 0 matches no button, so every enabled button becomes unselected and
                // updateButtonState then disables the top-up button.
                TopupPriceButton.ButtonState buttonStatus = button.getPriceValue() == value ? TopupPriceButton.ButtonState.SELECTED : TopupPriceButton.ButtonState.UNSELECTED;
                button.setCurrentlySelected(buttonStatus);
            }
        }

        updateButtonState();
    }

    /**
     * Asks the SMS service to send a code to the number. On success it opens the code-entry dialog
     * without a show listener; on failure it reports the error under the send-SMS error type. Both
     * the phone dialog and the resend button call it.
     */
    public final void sendSmsCode(final String phoneNumber) {
        SmsService service = AppComponent.get().smsService();
        final Context ctx = this.getContext();
        LoadingOverlay.get(ctx).show();
        Analytics.trackEvent("Account", "Top Up", "SMS Verification");
        service.sendCode(phoneNumber, new ResultWrapper<CcValidateResponse>(new Request() {
            @Override
            public void onSuccess(Object baseResponse) {
                showSmsVerificationDialog(ctx, phoneNumber, null);
            }

            @Override
            public void onError(Object error) {
                VolleyError e = (VolleyError) error;
                String message = Formatter.errorMessage(e);
                ErrorHandler.handle(e, message, ErrorType.ERROR_TYPE_SEND_SMS_CODE);
            }
        }));
    }

    /**
     * Builds the code-entry dialog, capped at six characters. Verify sends the code with a
     * SendSmsCallback that keeps the number, so a failed check can reopen this dialog. The
     * negative button resends a code to the same number. showListener is null on first display and
     * is an error reporter when the dialog is reopened after a failure.
     */
    final void showSmsVerificationDialog(final Context context, final String phoneNumber, DialogInterface.OnShowListener showListener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = context.getString(R.string.topup_sms_title);
        builder.message = context.getString(R.string.topup_sms_desc);
        builder = builder.input(context.getString(R.string.topup_sms_hint), "")
                .inputMaxLength(6)
                .positiveButton(context.getString(R.string.verify_btn), null);
        builder.inputListener = new MessageDialog.InputListener() {
            @Override
            public void onSubmit(String code) {
                final Context ctx = TopUpView.this.getContext();

                SmsService service = AppComponent.get().smsService();

                LoadingOverlay.get(ctx).show();
                service.verifyCode(code, new ResultWrapper<>(
                        new SendSmsCallback(TopUpView.this, ctx, phoneNumber)));
            }
        };
        builder.negativeButtonText = context.getString(R.string.resend_security_btn);
        builder.negativeButtonListener = new MessageDialog.ButtonListener() {
            @Override
            public void onClick() {
                sendSmsCode(phoneNumber);
            }
        };
        MessageDialog dialog = builder.build();

        // Hides the overlay left by the send or verify request before the dialog appears.
        LoadingOverlay.get(context).hide();
        dialog.setOnShowListener(showListener);
        dialog.show();
    }

    /**
     * Builds the CVV dialog for a transaction that returned a pay URL; input is capped at three
     * characters, and the pattern requires exactly three digits. In mode 100 with a lock-in
     * amount, it appends lock-in text built from lockInPrice and the name of fuelType, so that
     * branch needs fuelType set.
     */
    void showCvvDialog(TraceInfo traceInfo) {
        Context ctx = getContext();
        String cvvText = ctx.getString(R.string.enter_cvv);
        // Unlike onPriceSelected, this tests for not below, so an amount equal to the threshold is
        // lock-in: with a threshold of 40, an amount of 40 adds the lock-in text.
        boolean isLockIn = Double.compare(selectedAmount, lockInThreshold) != -1;
        String message = topUpMode == 100 && isLockIn
                ? cvvText + ctx.getString(R.string.topup_lock_in_desc, Formatter.formatPrice(lockInPrice, true), fuelType.getName()) : cvvText;

        MessageDialog.Builder builder = new MessageDialog.Builder(ctx);
        builder.title = ctx.getString(R.string.enter_cvv_hdr);
        builder.message = message;
        builder = builder.inputMaxLength(3);
        builder.inputPattern = "^([0-9]){3}$";
        builder = builder.positiveButton(ctx.getString(R.string.topup_confirm_btn), null);
        // Submitting hands the CVV and this trace info to CvvListener, which starts validation.
        builder.inputListener = new CvvListener(this, traceInfo);
        MessageDialog dialog = builder.build();
        LoadingOverlay.get(ctx).hide();
        dialog.show();
    }

    /**
     * Confirmation for a transaction without a pay URL. It names the card brand, last four digits
     * and amount, and adds lock-in text under the same rule as the CVV dialog. The dialog can't be
     * cancelled; confirming runs TopUpConfirmListener, which fetches the balance.
     */
    void showConfirmDialog(TraceInfo traceInfo) {
        Context ctx = getContext();
        String confirmText = ctx.getString(R.string.topup_confirm_desc, selectedCard.getCardBrand(),
                selectedCard.getLastFourDigits(), selectedAmount);
        boolean isLockIn = Double.compare(selectedAmount, lockInThreshold) != -1;
        String message = topUpMode == 100 && isLockIn
                ? confirmText + ctx.getString(R.string.topup_lock_in_desc, Formatter.formatPrice(lockInPrice, true), fuelType.getName()) : confirmText;

        MessageDialog.Builder builder = new MessageDialog.Builder(ctx);
        builder.title = ctx.getString(R.string.topup_confirm_title);
        builder.message = message;
        builder.cancelable = false;
        MessageDialog dialog = builder.positiveButton(ctx.getString(R.string.topup_confirm_btn), new TopUpConfirmListener(this, traceInfo)).build();
        LoadingOverlay.get(ctx).hide();
        dialog.show();
    }

    /**
     * Enables the top-up button only when a card is selected and at least one amount button is in
     * the selected state; otherwise it disables the button. Button state decides, not
     * selectedAmount, so an amount whose button is disabled doesn't count.
     */
    public final void updateButtonState() {
        boolean anySelected = false;
        if (selectedCard != null) {
            for (TopupPriceButton button : priceButtons) {
                boolean selected = button.isSelectedState();
                if (selected) {
                    anySelected = true;
                    break;
                }
            }
        }

        if (anySelected) {
            topUpButton.setClickable(true);
            topUpButton.setAlpha(1f);
        } else {
            disableTopUpButton();
        }
    }

    /**
     * Switches the card area and the amount buttons between the four states. CardSelected shows
     * the chosen card and resets the amounts, NoCards shows the add-card view and disables every
     * amount, Loading shows progress, and Error disables every amount.
     */
    public final void setCardStatus(CardStatus status) {
        switch (status) {
            case CardSelected:
                // A missing view or card falls back to NoCards and clears selectedCard.
                if (cardSelectView == null || selectedCardContainer == null || selectedCard == null) {
                    setCardStatus(CardStatus.NoCards);
                    selectedCard = null;
                } else {
                    addCardView.setVisibility(GONE);
                    cardListProgress.setVisibility(GONE);
                    cardSelectView.setVisibility(VISIBLE);
                    selectedCardContainer.removeAllViews();
                    final SelectedCardView view = new SelectedCardView(getContext(), selectedCard, false);
                    selectedCardContainer.addView(view);
                    updateButtonState();
                }
                // Resetting every amount to unselected clears any earlier selection, so the top-up
                // button stays disabled until an amount is picked or, in mode 100,
                // selectDefaultAmount picks one.
                setFuelPriceButtonState(TopupPriceButton.ButtonState.UNSELECTED);
                updateButtonState();

                if (topUpMode == 100) {
                    selectDefaultAmount();
                }
                break;

            case NoCards:
                addCardView.setVisibility(VISIBLE);
                cardSelectView.setVisibility(GONE);
                cardListProgress.setVisibility(GONE);

                for (TopupPriceButton button : priceButtons) {
                    button.setCurrentlySelected(TopupPriceButton.ButtonState.DISABLED);
                }

                break;

            // Shows only the progress bar and resets the amounts to unselected, still disabling
            // any amount above the balance limit.
            case Loading:
                addCardView.setVisibility(GONE);
                cardSelectView.setVisibility(GONE);
                cardListProgress.setVisibility(VISIBLE);

                setFuelPriceButtonState(TopupPriceButton.ButtonState.UNSELECTED);

                break;

            // Only the progress bar is changed here, leaving the card and add-card views as they
            // were.
            case Error:
                cardListProgress.setVisibility(INVISIBLE);

                for (TopupPriceButton button : priceButtons) {
                    button.setCurrentlySelected(TopupPriceButton.ButtonState.DISABLED);
                }
                break;
        }
    }

    /**
     * Selects the first option strictly above lockInThreshold, or the last option if none is: a
     * threshold of 35 picks 40, 40 picks 50, and 100 picks 80.
     */
    public final void selectDefaultAmount() {
        int selectedPrice = 0;
        for (int i = 0; i < priceOptions.length; i++) {
            final int price = priceOptions[i];
            final boolean isLast = i == priceOptions.length - 1;

            if (price > lockInThreshold || isLast) {
                selectedPrice = price;
                break;
            }
        }
        onPriceSelected(selectedPrice);
    }

    /**
     * Host callbacks: taps on the card picker and on add card, and the end of a successful top-up,
     * sent after the success overlay completes.
     */
    public interface TopUpListener {
        void onCardSelectClick();
        void onAddCardClick();
        void onTopUpFinished();
    }

    /**
     * States accepted by setCardStatus, which sets the card area's visibility and the amount
     * buttons' state for each one.
     */
    public enum CardStatus {
        CardSelected,
        NoCards,
        Loading,
        Error
    }
}
