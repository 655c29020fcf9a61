/*
 * Runs a password reset in a non-swipeable pager whose pages are email entry (0), an email-sent
 * confirmation (1) and new-password entry (2). The start page and the reset token both come from
 * the launch extras, so the flow can open directly at password entry with a token. Submitting an
 * email shows a loading dialog and sends a reset request through the auth service. Submitting a
 * password needs a non-empty token and goes to SessionManager.resetPassword with this activity as
 * the ApiCallback; onSuccess saves the login response and shows a success screen, and onError
 * passes the error to the global handler.
 */
package au.com.syviria.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import au.com.fuel7eleven.R;
import au.com.syviria.services.AppServices;
import au.com.syviria.services.ResponseCallback;
import au.com.syviria.handlers.AuthRequestFlow;
import au.com.syviria.responses.LoginResponse2;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.session.SessionManager;
import au.com.syviria.dialogs.AlertDialogs;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.ApiCallback;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.LoggingSetup;
import au.com.syviria.ui.adapters.ViewPagerAdapter;
import au.com.syviria.ui.views.NonSwipeableViewPager;
import au.com.syviria.ui.views.accounts.ResetEmailEntryView;
import au.com.syviria.ui.views.accounts.ResetPasswordEntryView;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.ErrorHandler;

import com.android.volley.VolleyError;

public class ResetPasswordActivity extends BaseActivity implements ResetEmailEntryView.ResetEmailEntryListener,
        ResetPasswordEntryView.ResetPasswordEntryListener, ApiCallback<LoginResponse2, VolleyError> {
    private View[] pages;
    private NonSwipeableViewPager pager;

    View emailSentView;

    /**
     * Stays empty until onCreate reads it from the extras; onPasswordEntered refuses to continue
     * while it is null or empty.
     */
    private String resetToken = "";

    /*
     * Navigation
     */

    private void showPage(int index) {
        // The pager moves before the index is checked, so an unknown index still reaches
        // setCurrentItem, but the default branch then returns without changing the title or
        // logging a screen.
        pager.setCurrentItem(index);

        String screenName = null;

        switch (index) {

            case 1:
                toolbar.setTitle(getString(R.string.reset_password_email_sent_label));

                // The confirmation page is a plain inflated layout with no view class of its own,
                // so its screen name is a fixed string.
                screenName = "ResetPwEmailConfirmationView";
                break;

            case 0:
                toolbar.setTitle(getString(R.string.reset_password_email_entry_label));

                screenName = ResetEmailEntryView.class.getSimpleName();
                break;

            case 2:
                toolbar.setTitle(getString(R.string.reset_password_pw_entry_label));

                screenName = ResetPasswordEntryView.class.getSimpleName();
                break;

            default:
                // do nothing
                return;
        }

        Analytics.trackScreen(screenName);
    }

    /*
     * Callback delegates (ResetPasswordEntryListener, ApiCallback)
     */

    @Override
    public void onSuccess(LoginResponse2 loginResponse) {
        // direct to logic
        SessionManager.getInstance().saveLoginResponse(loginResponse, AuthRequestFlow.LoginReason.ResetPassword);

        // if the activity is not finishing
        if (!isFinishing()) {
            // The login response is saved either way, but the success screen is shown only when
            // the activity is not already closing.
            showSuccess(R.drawable.icn_selected, new ResetSuccessCallback(this));
        }
    }

    @Override
    public void onPasswordEntered(String password) {
        // hide keyboard
        hideKeyboard();

        // ensure we have a token
        if (TextUtils.isEmpty(resetToken)) {
            // TextUtils.isEmpty is true for both null and "", so a missing extra also ends up
            // here.
            AlertDialogs.create(this).showError(getString(R.string.error_title), getString(R.string.reset_no_token), ErrorType.ERROR_TYPE_RESET_PASSWORD);
            return;
        }

        // direct to logic
        SessionManager.getInstance().resetPassword(this, resetToken, password, this);
    }

    @Override
    public void onError(VolleyError error) {
        // global error handler
        ErrorHandler.handle(error,
                Formatter.errorMessage(error),
                ErrorType.ERROR_TYPE_CONFIRM_PASSWORD);
    }

    /*
     * Callback delegates (ResetEmailEntryListener)
     */

    @Override
    public void onEmailEntered(String email) {
        // create a reference to the dialogs
        AlertDialogs dialogs = AlertDialogs.create(this);

        // show loading
        dialogs.showLoading();

        // send a reset request
        AppServices.getInstance().getAuthService().requestPasswordReset(email,
                new ResponseCallback<>(new ResetEmailRequestCallback(this, dialogs, email)));
    }

    /*
     * UI
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set up the UI
        LayoutInflater inflater = LayoutInflater.from(this);
        View activityView = inflater.inflate(R.layout.activity_reset_password, null);
        // add the view to the content layout
        contentLayout.addView(activityView);

        // inflate pages
        emailSentView = inflater.inflate(R.layout.view_resetpw_email_sent, null);

        // The order of this array must match the indices handled in showPage.
        pages = new View[]{
                new ResetEmailEntryView(this, this),
                emailSentView,
                new ResetPasswordEntryView(this, this),
        };

        // initialize a pager
        pager = (NonSwipeableViewPager) activityView.findViewById(R.id.ResetPasswordFlowPager);

        // assign the pager adapter to the pager
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pages);
        pager.setAdapter(pagerAdapter);

        // get the start page index
        int startPageIndex = extras.getInt("START_RESET_PWD_PAGE_NUMBER");
        // Bundle.getInt returns 0 for a missing key, so without the extra the flow starts at email
        // entry; the token is read afterwards, which is enough because it is only used when a
        // password is submitted.
        showPage(startPageIndex);

        // get the token
        resetToken = extras.getString("RESET_PWD_TOUCH_TOKEN");
    }
}
