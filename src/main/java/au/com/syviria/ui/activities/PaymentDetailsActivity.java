/*
 * Hosts a two-page, non-swipeable pager that holds the saved-card list at index 0 and the add-card
 * form at index 1. Every page change goes through showPage, which sets the toolbar, logs the
 * screen, optionally pushes the page being left onto an Integer back stack, and moves the pager;
 * back and home pop that stack or finish the activity. The card list is reloaded on every resume,
 * after a card is added, and on a CreditCardRegistered event, which is received only between
 * onResume and onPause. FLAG_SECURE keeps the window out of screenshots and non-secure displays.
 */
package au.com.syviria.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import au.com.fuel7eleven.R;
import au.com.syviria.services.AppServices;
import au.com.syviria.services.ResponseCallback;
import au.com.syviria.responses.CardBalanceResult;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.AppEventListener;
import au.com.syviria.session.SessionManager;
import au.com.syviria.util.Analytics;
import au.com.syviria.ui.adapters.ViewPagerAdapter;
import au.com.syviria.ui.views.NonSwipeableViewPager;
import au.com.syviria.ui.views.topup.TopUpAddCardView;
import au.com.syviria.ui.views.topup.TopUpCardSelectView;

import java.util.Stack;

public class PaymentDetailsActivity extends BaseActivity implements TopUpCardSelectView.CardSelectListener,
        TopUpAddCardView.AddCardListener, AppEventListener {
    private NonSwipeableViewPager pager;
    /**
     * Holds indices of earlier pages; it is empty while the list page is shown without a prior
     * navigation.
     */
    private Stack<Integer> backStack;

    TopUpCardSelectView creditCardView;
    private TopUpAddCardView addCardView;
    private View[] pages;

    /**
     * These are compile-time constants, so showPage can use them as switch case labels.
     */
    private final int paymentPageIndex = 0;
    private final int addCardPageIndex = 1;
    private int currentPage = paymentPageIndex;

    /**
     * The URL is built by appending creditcard?accessToken= and the token to TouchBaseUrl, so a
     * base of B/ with token T gives B/creditcard?accessToken=T; the base must end in a slash for
     * the path to join correctly.
     */
    final void openManageCardUrl() {
        String accessToken = SessionManager.getInstance().getUser().LoginHeaderToken;
        String url = String.format("%screditcard?accessToken=%s", SessionManager.getInstance().getUser().TouchBaseUrl, accessToken);

        // build intent and resolve it
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (myIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(myIntent);
        }
        else {
            Log.d(PaymentDetailsActivity.class.getSimpleName(), "OpenURL intent cannot be handled");
        }
    }

    /*
     * Navigation
	 */

    private void showPage(int index, boolean addToBackStack) {
        showPage(index, addToBackStack, false);
    }

    private void showPage(int index, boolean addToBackStack, boolean suppressAnalytics) {
        int previousPageIndex = currentPage;

        // Leaving the add-card page resets its form, so the next visit starts empty.
        if ((previousPageIndex == addCardPageIndex) && (index != addCardPageIndex)) {
            addCardView.reset();
        }

        switch (index) {
            case addCardPageIndex:
                toolbar.setTitle(getString(R.string.topup_add_card_label));
                toolbar.setSubtitle(null);

                // onShown is called each time the add-card page is displayed, not only the first
                // time.
                addCardView.onShown();

                if (!suppressAnalytics) {
                    String screenName = TopUpAddCardView.class.getSimpleName();
                    Analytics.trackScreen(screenName);
                }
                break;

            case paymentPageIndex:
                toolbar.setTitle(getString(R.string.settings_label_payment));
                toolbar.setSubtitle(null);

                if (!suppressAnalytics) {
                    String screenName = TopUpCardSelectView.class.getSimpleName();
                    Analytics.trackScreen(screenName);
                }
                break;
        }

        if (addToBackStack) {
            // Pushes the page being left, read before currentPage is updated at the end of this
            // method.
            backStack.push(new Integer(currentPage));
        }

        pager.setCurrentItem(index);
        currentPage = index;
    }

    @Override
    public void onAddCardRequested() {
        showPage(addCardPageIndex, true);
    }

    @Override
    public void onAppEvent(EventType event, Object sender, Bundle eventArgs) {
        super.onAppEvent(event, sender, eventArgs);

        switch (event) {
            case CreditCardRegistered:
                // Returns from the add-card page to the list; if the back stack is empty,
                // onBackPressed finishes the activity instead.
                onBackPressed();
                reloadCards();
                break;
        }
    }

    @Override
    public void onCardAdded() {
        // dismiss the add card view
        onBackPressed();

        // reload cards in background
        reloadCards();
    }

    @Override
    public void onBackPressed() {
        // Going back shows the previous page with analytics suppressed, so only forward navigation
        // logs a screen view.
        if (hasBackStack()) {
            int pageIndex = backStack.pop().intValue();
            showPage(pageIndex, false, true);
        }
        else {
            // close activity
            finish();
        }
    }

	/*
     * UI
     */

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // setup global layout flags
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // setup UI
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View paymentDetailsView = layoutInflater.inflate(R.layout.activity_payment_details, null);
        contentLayout.addView(paymentDetailsView);

        // The activity is both the context and the CardSelectListener, which is how
        // onAddCardRequested is reached.
        creditCardView = new TopUpCardSelectView(this, this);

        creditCardView.setManageCardButtonEnabled(true);
        creditCardView.setManageCardButtonListener(new ManageCardClickListener(this));

        addCardView = new TopUpAddCardView(this, this);

        pages = new View[]{creditCardView, addCardView};

        pager = (NonSwipeableViewPager) paymentDetailsView.findViewById(R.id.PaymentDetailsViewPager);
        pager.setAdapter(new ViewPagerAdapter(pages));

        // initialize back stack
        backStack = new Stack<>();

        // display initial pane
        showPage(currentPage, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home behaves like back, popping a page if one is stacked and otherwise
                // finishing.
                if (hasBackStack()) {
                    onBackPressed();
                }
                else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // unregister from application broadcasts
        eventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reload cards
        reloadCards();

        // register for app broadcasts
        eventBus.register(EventType.CreditCardRegistered, this);
    }

    /*
     * Logic
     */

    public boolean hasBackStack() {
        return !backStack.empty();
    }

    public void reloadCards() {
        // The view is refreshed first, then the service loads cards asynchronously and hands the
        // result to CardsLoadCallback.
        creditCardView.refreshCards();
        AppServices.getInstance().getCardService().loadCards(new ResponseCallback<CardBalanceResult>(new CardsLoadCallback(this)));
    }
}
