/*
 * Shows an account panel made of a digital card, a title and one of two action groups, chosen by
 * whether the user is signed in. Callers only store data through setAccountDetails. The stored
 * points, card number and user name reach the card and title in updateLoginState. That runs from
 * refresh(), from setLoggedIn when the flag flips, and each time this view becomes visible.
 * setIsOpen shows or hides the whole panel, and showTooltip/hideTooltip toggle an overlay whose
 * text and height follow the login flag.
 */
package au.com.syviria.ui.views.accounts;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.account.AccountInfo;
import au.com.syviria.ui.views.DigitalCardView;

import java.util.Date;

public class AccountView extends LinearLayout {

    RelativeLayout tooltipView;
    DigitalCardView digitalCard;
    OnAccountActionListener listener;

    private boolean loggedIn;
    private ViewGroup loggedInActions;
    private ViewGroup loggedOutActions;

    private String userName;
    private int points;
    private String cardNumber;
    private AccountInfo accountInfo;
    private TextView titleView;
    private ImageView closeImage;
    private boolean active;

    private ViewGroup transferBalanceContainer;
    private Button topUpButton;
    private Button signInButton;
    private Button createAccountButton;

    private Button tooltipButton;
    private TextView tooltipText;

    public AccountView(Context context) {
        super(context);
        init(context);
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children here and returns this, so
     * each lookup searches this view; each id must name a view of its cast type. The last two
     * calls run in this order on purpose. loggedIn starts false, so setIsOpen(false) sets the
     * logged-out group INVISIBLE. refresh() then makes that group VISIBLE and the logged-in group
     * GONE, while the panel itself stays INVISIBLE.
     */
    private void init(Context context){
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_accountview, this);
        active = false;

        titleView = (TextView)rootView.findViewById(R.id.textview_card_title);
        closeImage = (ImageView)rootView.findViewById(R.id.imageview_account_view_close);
        transferBalanceContainer = (ViewGroup)rootView.findViewById(R.id.button_account_view_transfer_balance);
        topUpButton = (Button)rootView.findViewById(R.id.button_account_view_top_up);
        signInButton = (Button)rootView.findViewById(R.id.button_account_view_sign_in);
        createAccountButton = (Button)rootView.findViewById(R.id.button_account_view_create_account);
        digitalCard = (DigitalCardView)rootView.findViewById(R.id.view_account_view_digital_card);
        loggedInActions = (ViewGroup)rootView.findViewById(R.id.logged_in_actions);
        loggedOutActions = (ViewGroup)rootView.findViewById(R.id.logged_out_actions);

        tooltipButton = (Button)rootView.findViewById(R.id.tooltip_button);
        tooltipView = (RelativeLayout)rootView.findViewById(R.id.tooltip_view);
        tooltipText = (TextView)rootView.findViewById(R.id.tooltip_textview);
        tooltipView.setOnClickListener(new TooltipViewClickListener(this));

        tooltipButton.setOnClickListener(new TooltipButtonClickListener(this));

        closeImage.setOnClickListener(new CloseClickListener(this));
        transferBalanceContainer.setOnClickListener(new TransferBalanceClickListener(this));
        topUpButton.setOnClickListener(new TopUpClickListener(this));
        signInButton.setOnClickListener(new SignInClickListener(this));
        createAccountButton.setOnClickListener(new CreateAccountClickListener(this));

        setIsOpen(false);
        refresh();
    }

    final void hideTooltip() {
        tooltipView.setVisibility(View.GONE);
    }

    /**
     * Text and height come from the login flag: 95 dp signed in, 60 dp signed out. The string is
     * parsed as HTML, so markup in it renders as styling. The height is converted to pixels with
     * the screen density; for example, 95 dp at density 2.0 becomes 190 px. The cast requires
     * tooltipView's parent to be a RelativeLayout.
     */
    final void showTooltip() {
        int tooltipHeight;
        int tooltipTextResId;
        Context context = tooltipButton.getContext();
        if (loggedIn) {
            tooltipHeight = 95;
            tooltipTextResId = R.string.tooltip_account_logged_in;
        } else {
            tooltipHeight = 60;
            tooltipTextResId = R.string.tooltip_account_logged_out;
        }

        this.tooltipText.setText(Html.fromHtml(context.getString(tooltipTextResId)));
        tooltipView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tooltipView.getLayoutParams();
        layoutParams.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tooltipHeight, getResources().getDisplayMetrics()));
        tooltipView.setLayoutParams(layoutParams);
    }

    /**
     * Copies the stored flag, points and card number onto the card. Signed in, the title is the
     * greeting formatted with userName; signed out, it is the plain title. The unused action group
     * is set GONE so it takes no space.
     */
    private void updateLoginState(){
        digitalCard.setCard(loggedIn, points, cardNumber);
        if(loggedIn){
            titleView.setText(String.format(getContext().getString(R.string.title_your_account_logged_in), userName));
            loggedInActions.setVisibility(View.VISIBLE);
            loggedOutActions.setVisibility(View.GONE);
        }
        else{
            titleView.setText(getContext().getString(R.string.title_your_account));
            loggedInActions.setVisibility(View.GONE);
            loggedOutActions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update the balance on your digital card
     *
     * @param balance the balance of the card
     * @param expiry the expiry date of the balance
     */
    public void updateBalance(double balance, Date expiry) {
        digitalCard.setBalanceWithDate(balance, expiry);
    }

    /**
     * Delegate this AccountView's callbacks to the following object:
     *
     * @param accountInfo the info associated with the account
     * @param listener a listener to handle various callbacks
     */
    public void setCallbacks(AccountInfo accountInfo, OnAccountActionListener listener) {
        this.listener = listener;
        this.accountInfo = accountInfo;
    }

    /**
     * Set the details to be displayed on your AccountView:
     *
     * @param loggedIn if the user is logged in
     * @param points the points on their card
     * @param cardNumber their card number
     * @param userName their login user-name
     */
    public void setAccountDetails(boolean loggedIn, int points,
            String cardNumber, String userName) {
        // These values are only stored here. If the login flag does not change, setLoggedIn does
        // not redraw, so they appear after the next refresh() or when this view next becomes
        // visible.
        this.points = points;
        this.cardNumber = cardNumber;
        this.userName = userName;

        setLoggedIn(loggedIn);
    }

    public boolean isActive() {
        return active;
    }

    public void refresh(){
        updateLoginState();
    }

    public void startCardAnimation() {
        digitalCard.showBalanceUnavailable();
    }

    public void stopCardAnimation() {
        digitalCard.refreshBarcode();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This fires for visibility changes of this view or an ancestor, so the stored details are
        // re-applied each time the panel is shown, for example after setIsOpen(true).
        if (visibility == View.VISIBLE) {
            refresh();
        }
    }

    /**
     * Only stores the flag that isActive returns; init starts it false.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Set the balance displayed on the card
     *
     * @param balance the balance to be displayed on the card
     */
    public void setBalance(double balance) {
        digitalCard.setBalance(balance);
    }

    /**
     * Set whether an update to the card balance is in progress.
     *
     * @param updateInProgress true if an update is in progress, false otherwise
     */
    public void setBalanceUpdateInProgress(boolean updateInProgress) {
        digitalCard.setBalanceUpdateInProgress(updateInProgress);
    }

    /**
     * Closed uses INVISIBLE rather than GONE, so the panel keeps its layout space. The action
     * group matching loggedIn takes the panel's visibility and the other is GONE. For example,
     * signed out and open gives logged-out actions VISIBLE and logged-in actions GONE.
     */
    public void setIsOpen(boolean open) {
        int visibility = open ? View.VISIBLE : View.INVISIBLE;
        setVisibility(visibility);
        digitalCard.setVisibility(visibility);
        loggedInActions.setVisibility(loggedIn ? visibility : View.GONE);
        loggedOutActions.setVisibility(loggedIn ? View.GONE : visibility);
    }

    public void setLoggedIn(boolean loggedIn) {
        // Redraws only on a change, such as false to true; setting the same value again just
        // stores it.
        boolean previousState = this.loggedIn;
        this.loggedIn = loggedIn;
        if (previousState != loggedIn) {
            updateLoginState();
        }
    }

    public interface OnAccountActionListener {
        void onAction();
    }
}
