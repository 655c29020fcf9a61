/*
 * Runs a three-step account sign-up in a non-swipeable pager with pages for account details,
 * password and summary. showStep is the single place that changes the step: it sets the toolbar,
 * logs the screen, moves the pager, records currentStep and refreshes the navigation, and the
 * options menu is built and handled from currentStep. The details and password views also act as
 * payload populators, so onSubmit fills one AccountRegistrationPayload from both and sends it
 * through the auth service. The outcome returns through onRegistrationSuccess, which shows a
 * success screen, or onRegistrationError, which dismisses the loading dialog and passes the error
 * to the global handler.
 */
package au.com.syviria.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import au.com.fuel7eleven.R;
import au.com.syviria.services.AppServices;
import au.com.syviria.services.ResponseCallback;
import au.com.syviria.handlers.RegistrationRequestHandler;
import au.com.syviria.responses.RegistrationResponse;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.contants.ActivityTag;
import au.com.syviria.api.tsapi.payloads.AccountRegistrationPayload;
import au.com.syviria.api.tsapi.payloads.IAccountRegistrationPayloadPopulator;
import au.com.syviria.dialogs.AlertDialogs;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.BundleFactory;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.LoggingSetup;
import au.com.syviria.ui.adapters.ViewPagerAdapter;
import au.com.syviria.ui.views.NonSwipeableViewPager;
import au.com.syviria.ui.views.accounts.AccountDetailsView;
import au.com.syviria.ui.views.accounts.AccountPasswordView;
import au.com.syviria.ui.views.accounts.AccountSummaryView;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.ErrorHandler;

import com.android.volley.VolleyError;

public class RegistrationActivity extends BaseActivity implements RegistrationRequestHandler.RegistrationRequestListener,
        AccountDetailsView.AccountDetailsListener, AccountPasswordView.AccountPasswordListener,
        AccountSummaryView.AccountSummaryListener {

    /*
     * Private constants
	 */

    private final int stepOneIndex = 0;
    /**
     * The step indices equal the positions of the views in pages, so setCurrentItem(step) shows
     * the matching view.
     */
    private final int stepTwoIndex = 1;
    private final int stepThreeIndex = 2;

    /*
     * Private fields
	 */

    private int currentStep;
    private View[] pages;

    private AccountDetailsView accountDetailsView;
    private AccountPasswordView passwordView;
    private AccountSummaryView summaryView;
    /**
     * Populators run in array order, so if both wrote the same payload field, the password view's
     * value would win.
     */
    private IAccountRegistrationPayloadPopulator[] populators;

    private NonSwipeableViewPager pager;

    /*
     * Registration callbacks
     */

    @Override
    public void onRegistrationSuccess(RegistrationResponse response) {
        // display success screen with continuation callback
        showSuccess(R.drawable.icn_selected, new RegistrationSuccessCallback(this));
    }

    @Override
    public void onRegistrationError(VolleyError error) {
        // global error handler
        AlertDialogs.create(this).dismissLoading();
        Analytics.trackEvent("Account", "Register", "Failed");
        ErrorHandler.handle(error,
                Formatter.errorMessage(error),
                ErrorType.ERROR_TYPE_REGISTER);
    }

    /*
	 * Registration submission
	 */

    @Override
    public void onSubmit() {
        // hide keyboard
        hideKeyboard();

        // instantiate a new account registration request
        AccountRegistrationPayload payload = new AccountRegistrationPayload();

        // populate using populators
        for (IAccountRegistrationPayloadPopulator populator : populators) {
            // Each populator writes only the fields gathered on its own page into the shared
            // payload.
            populator.populate(payload);
        }

        // account registration request handler
        RegistrationRequestHandler listener = new RegistrationRequestHandler(this);

        // Send a service request
        AppServices.getInstance().getAuthService().register(payload, new ResponseCallback<RegistrationResponse>(listener));
    }

    /*
     * AccountDetailsListener
     */

    @Override
    public void onNextClicked() {
        // go to step two
        goToStep(stepTwoIndex);
    }

    @Override
    public void onTermsClicked() {
        // open the card terms and conditions
        Bundle args = BundleFactory.create(ActivityTag.FinePrint);
        // The fine-print screen reads these keys to choose which terms to show and what title and
        // URL to use.
        args.putString("TERMS_TYPE", "FinePrintCardTnC");
        args.putSerializable("TERMS_TITLE", getString(R.string.settings_label_tnc_card));
        args.putSerializable("TERMS_URL", getString(R.string.gift_card_tnc_url));
        flowLauncher.launch(this, args);
    }

    @Override
    public void onClose() {
        // close the registration dialog
        finish();
    }

    /*
     * View animations
     */

    private void showStep(int step, boolean suppressAnalytics) {
        switch (step) {
            case stepOneIndex:
                toolbar.setTitles(getString(R.string.create_account_title), getString(R.string.create_account_step_1_subtitle));

                if (!suppressAnalytics) {
                    Analytics.trackScreen(AccountDetailsView.class.getSimpleName());
                }
                break;

            case stepTwoIndex:
                toolbar.setTitles(getString(R.string.create_account_title), getString(R.string.create_account_step_2_subtitle));

                if (!suppressAnalytics) {
                    Analytics.trackScreen(AccountPasswordView.class.getSimpleName());
                }
                break;

            case stepThreeIndex:
                if (r() != null) {
                    r().i();
                }
                // The summary step clears both toolbar titles, unlike steps one and two, which
                // show a step subtitle.
                toolbar.setTitle(null);
                toolbar.setSubtitle(null);

                if (!suppressAnalytics) {
                    Analytics.trackScreen(AccountSummaryView.class.getSimpleName());
                }
                break;
        }

        // The pager moves after the toolbar is updated, and currentStep is set only once the page
        // is showing.
        pager.setCurrentItem(step);

        currentStep = step;

        // currentStep is already updated at this point, so any menu rebuild this triggers reads
        // the new step.
        refreshNavigation();
    }

    final void goToStep(int index) {
        showStep(index, false);
    }

    /*
     * Activity callbacks
     */

    @Override
    public void onBackPressed() {
        // Back only moves from step two to step one; the pre-decrement turns 1 into 0 before
        // showStep runs, with analytics suppressed, and from step one or the summary back finishes
        // the activity.
        if (isOnStepTwo()) {
            showStep(--currentStep, true);
        }
        else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // setup UI
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // setup the basic content view
        View activityView = layoutInflater.inflate(R.layout.activity_registration, null);
        contentLayout.addView(activityView);

        // set initial title
        toolbar.setTitles(getString(R.string.create_account_title), getString(R.string.create_account_step_1_subtitle));

        // create the pages
        accountDetailsView = new AccountDetailsView(this, this);
        passwordView = new AccountPasswordView(this, this);
        summaryView = new AccountSummaryView(this, null, this);

        // assign page views to array
        pages = new View[]{
                accountDetailsView, // step one account details
                passwordView, // step two account password
                summaryView // step three account summary
        };

        // setup arrays
        populators = new IAccountRegistrationPayloadPopulator[]{
                accountDetailsView, // account details populator
                passwordView // password populator
        };

        // setup the pager
        pager = (NonSwipeableViewPager) activityView.findViewById(R.id.RegistrationFlowPager);
        pager.setAdapter(new ViewPagerAdapter(pages));
    }

    /*
     * Menu delegates
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // clear the menu
        menu.clear();

        MenuInflater inflater = getMenuInflater();

        // Only step one inflates a menu, the Next item; steps two and three get an empty menu.
        switch (currentStep) {
            case stepOneIndex:
                inflater.inflate(R.menu.menu_next, menu);
                break;

            case stepThreeIndex:
                break;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On step one home finishes; on other steps it goes through onBackPressed, which
                // moves step two back to step one and finishes on step three.
                if (currentStep == stepOneIndex) {
                    finish();
                }
                else {
                    onBackPressed();
                }
                return true;

            case R.id.action_next:
                // Next only acts on step one, which matches the only step whose menu contains it.
                if (currentStep == stepOneIndex) {
                    goToStep(stepTwoIndex);
                }
                return true;

            case R.id.action_close:
                // Close only finishes the activity on the summary step.
                if (currentStep == stepThreeIndex) {
                    finish();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (currentStep == stepOneIndex) {
            // set menu item
            MenuItem nextMenuItem = menu.findItem(R.id.action_next);

            // if the view is not complete, disable
            accountDetailsView.setNextButton(nextMenuItem);
            // The details view gets the Next item every time the menu is prepared, and the item is
            // disabled while the details form is incomplete.
            if ((nextMenuItem != null) && !accountDetailsView.isComplete()) {
                nextMenuItem.setEnabled(false);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /*
     * Private implementations
     */

    public boolean isOnStepTwo() {
        return currentStep == stepTwoIndex;
    }
}
