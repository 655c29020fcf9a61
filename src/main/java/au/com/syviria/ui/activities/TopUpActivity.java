/*
 * Runs a three-step top-up flow in one screen: an amount page, a card-selection page and an
 * add-card page, held in a pager whose page is set through goToPage. Moving forward with
 * showCardSelect or showAddCard pushes the page being left onto a stack of integers. The back
 * button and the toolbar home button pop that stack, and they finish the activity once it is
 * empty. Each resume refreshes the first two pages and requests the card balance and the saved
 * credit cards through asynchronous callbacks. A card-registered event shows a tick icon, and a
 * completed top-up returns RESULT_OK to the caller.
 */
package au.com.syviria.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import au.com.fuel7eleven.R;
import au.com.syviria.dialogs.AlertDialogs;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.contants.FuelType;
import au.com.syviria.responses.CardBalanceResult;
import au.com.syviria.responses.CreditCardList;
import au.com.syviria.services.AppServices;
import au.com.syviria.services.ResponseCallback;
import au.com.syviria.ui.adapters.ViewPagerAdapter;
import au.com.syviria.ui.views.NonSwipeableViewPager;
import au.com.syviria.ui.views.topup.TopUpAddCardView;
import au.com.syviria.ui.views.topup.TopUpAmountView;
import au.com.syviria.ui.views.topup.TopUpCardSelectView;
import au.com.syviria.util.Analytics;

import java.util.Stack;

public class TopUpActivity extends BaseActivity implements TopUpAmountView.TopUpAmountListener,
        TopUpCardSelectView.CardSelectListener, TopUpAddCardView.AddCardListener {

    // Page indices; the order matches the pages array
    private final int amountPage = 0;
    private final int cardSelectPage = 1;
    private final int addCardPage = 2;

    private View pages[];
    private NonSwipeableViewPager pager;

    /**
     * Starts at the amount page; goToPage updates it after moving the pager, and pushes the old
     * value first when a back-stack entry is requested.
     */
    private int currentPage = 0;
    private String subtitle;
    /**
     * True only when the caller supplied CURRENT_BALANCE; without it the amount page shows no
     * subtitle.
     */
    private boolean hasBalance = false;

    /**
     * Holds the pages to return to, with the most recent on top; it is empty at start and after
     * popping back to the first page, so back from there closes the screen.
     */
    private Stack<Integer> backStack;

    TopUpAmountView amountView;
    TopUpCardSelectView cardSelectView;
    private TopUpAddCardView addCardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_topup, null);
        contentContainer.addView(view);

        // The subtitle shows the current balance when the caller passed one
        this.subtitle = "";
        hasBalance = extras.containsKey("CURRENT_BALANCE");
        if (hasBalance) {
            double balance = extras.getDouble("CURRENT_BALANCE");
            subtitle = String.format(getString(R.string.topup_subheading), balance);
        }

        amountView = new TopUpAmountView(this, this);
        cardSelectView = new TopUpCardSelectView(this, this);
        addCardView = new TopUpAddCardView(this, this);
        pages = new View[]{ amountView, cardSelectView, addCardView };
        pager = (NonSwipeableViewPager)(view.findViewById(R.id.TopupFlowPager));
        pager.setAdapter(new ViewPagerAdapter(pages));
        backStack = new Stack<Integer>();

        // Opens on the amount page without a back-stack entry, so back from here finishes the
        // activity.
        goToPage(currentPage, false);
    }

    public boolean hasBackStack(){
        return !backStack.empty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The toolbar home arrow acts like back while there is a page to return to, and closes
            // the screen otherwise.
            if (hasBackStack())
                onBackPressed();
            else
                finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the balance and card
        // list are fetched again when the user comes back to this screen.
        refreshPages();
        loadCards();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // When no fuel type was passed, the amount view gets no fuel requirement; the Bundle
        // getters return 0 for missing litre and money values.
        FuelType fueltype = (FuelType) extras.getSerializable("TOP_UP_FUEL_TYPE");
        double moneyRequired = extras.getDouble("TOP_UP_MONEY_REQUIRED");
        int fuelLitres = extras.getInt("TOP_UP_LITRE_AMOUNT");

        if (fueltype != null) {
            amountView.setFuelRequirement(fueltype, fuelLitres, moneyRequired);
        }
    }

    @Override
    protected void registerListeners() {
        // Adds CreditCardRegistered to whatever the base class registers; onEvent below reacts to
        // it.
        eventBus.register(EventType.CreditCardRegistered, this);
        super.registerListeners();
    }

    @Override
    public void onEvent(EventType appEvent, Object data, Bundle intentExtras) {
        super.onEvent(appEvent, data, intentExtras);

        switch(appEvent) {
            case CreditCardRegistered:
                // Show the tick
                this.showStatusIcon(R.drawable.icn_selected, new CardRegisteredCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelTopUp() {
        // Goes back one page first, then refreshes the pages and requests the balance again.
        onBackPressed();
        refreshPages();
    }

    @Override
    public void onTopUpComplete() {
        // RESULT_OK marks a finished top-up for the calling activity; back and home finish without
        // setting a result, which the caller sees as cancelled.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (hasBackStack()) {
            // Passing backPressed as true stops the screen-view analytics from firing again for
            // the page being returned to.
            goToPage(backStack.pop(), false, true);
        } else {
            finish();
        }
    }

    @Override
    public void showAddCard() {
        goToPage(addCardPage, true);
    }

    @Override
    public void showCardSelect() {
        goToPage(cardSelectPage, true);
    }

    /**
     * Offers a retry, handled by RetryListener, after a credit card request fails.
     */
    final void showRequestFailedDialog() {
        AlertDialogs
                .with(this)
                .show(
                        getString(R.string.cc_request_failed_dialog_title),
                        getString(R.string.cc_request_failed_dialog_message),
                        getString(R.string.cc_request_failed_dialog_button_label),
                        new RetryListener(this),
                        false);
    }

    private void loadCards() {
        // The card list arrives asynchronously and is handled by LoadCardsCallback, which is given
        // this activity.
        AppServices.getInstance().getCreditCards().enqueue(
            new ResponseCallback<CreditCardList>(
                new LoadCardsCallback(this)));
    }

    private void goToPage(int position, boolean addBackStack) {
        goToPage(position, addBackStack, false);
    }
    /**
     * Example: from the amount page, showCardSelect pushes 0 and moves to page 1; showAddCard
     * pushes 1 and moves to page 2; back then pops 1, calls onPageHidden on the add-card view and
     * shows card select without tracking a screen.
     */
    private void goToPage(int position, boolean addBackStack, boolean backPressed) {
        // The add-card view is told it is hidden whenever the flow leaves that page, whether by a
        // forward step or by back.
        if (currentPage == addCardPage && position != currentPage)
            addCardView.onPageHidden();

        String newSubtitle = null;

        if (position == amountPage) {
            toolbar.setTitle(getString(R.string.topup_label));
            newSubtitle = hasBalance ? subtitle : null;
            toolbar.setSubtitle(newSubtitle);
            this.amountView.onPageShown();
        } else if (position == cardSelectPage) {
            toolbar.setTitle(getString(R.string.topup_select_card_label));
            toolbar.setSubtitle(null);
            if (!backPressed)
                Analytics.trackScreen(TopUpCardSelectView.class.getSimpleName());
        } else if (position == addCardPage) {
            toolbar.setTitle(getString(R.string.topup_add_card_label));
            toolbar.setSubtitle(null);
            addCardView.onPageShown();
            if (!backPressed)
                Analytics.trackScreen(TopUpAddCardView.class.getSimpleName());
        }

        if (addBackStack) {
            // The page being left is pushed before currentPage changes, so the stack records where
            // back should return.
            backStack.push(new Integer(currentPage));
        }
        pager.setCurrentItem(position);
        currentPage = position;
    }

    /**
     * Also called from onCancelTopUp; the balance arrives later through CardBalanceCallback.
     */
    public void refreshPages() {
        this.cardSelectView.refresh();
        this.amountView.refresh();
        AppServices.getInstance().getCardBalance().enqueue(
            new ResponseCallback<CardBalanceResult>(
                new CardBalanceCallback(this)));
    }
}
