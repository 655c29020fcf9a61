/*
 * Sign-in screen that places a LoginView in the content container and reacts to its sign-in and
 * forgot-password callbacks. onSignIn shows loading and starts SessionManager.login with the
 * inherited loginListener. The outcome comes back as UserLoggedIn or UserLoginFailed events, which
 * are subscribed in registerForEvents and handled in onAppEvent. Pressing the toolbar home button
 * during a login cancels it before normal navigation runs.
 */
package au.com.syviria.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import au.com.fuel7eleven.R;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.AppEventListener;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.contants.ActivityTag;
import au.com.syviria.session.SessionManager;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.BundleFactory;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.LoggingSetup;
import au.com.syviria.services.FLSchedulingService;
import au.com.syviria.ui.views.accounts.LoginView;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.ErrorHandler;

import com.android.volley.VolleyError;

import java.io.Serializable;

public class LoginActivity extends BaseActivity
        implements LoginView.OnLoginListener, AppEventListener {
    private Handler uiHandler;

    @Override
    public void onAppEvent(EventType event, Object data, Bundle args) {
        super.onAppEvent(event, data, args);
        switch (event) {
            case UserLoggedIn:
                Analytics.setDimension(1, "Logged In");
                // On success the stored last-notification time and last locked litres are cleared
                // and FLSchedulingService is started with the schedule action; the confirmation is
                // skipped if the activity is already finishing.
                AppPrefs.remove("LAST_NOTIFICATION_TIME_KEY");
                AppPrefs.remove("LAST_LOCKED_IN_LITRE");

                Intent scheduleNotification = new Intent("au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION", null, this,
                        FLSchedulingService.class);
                startService(scheduleNotification);
                if (!isFinishing()) {
                    showConfirmation(R.drawable.icn_selected, new LoginCompleteListener(this));
                }
                break;
            case UserLoginFailed:
                Serializable ex = args.getSerializable("LOG_IN_FAILED_EXCEPTION");
                VolleyError volleyError = null;
                String errorMessage = null;
                // The message is chosen in order: Formatter's text for a VolleyError, then the
                // generic network error when that is missing or empty, and the VMOB flag then
                // overrides both the message and the error type. E.g. a non-Volley exception
                // without the flag yields network_error_unknown with ERROR_TYPE_LOGIN_TOUCH and a
                // null error.
                ErrorType errorType = ErrorType.ERROR_TYPE_LOGIN_TOUCH;

                if (ex instanceof VolleyError) {
                    volleyError = (VolleyError) ex;
                }

                if (volleyError != null) {
                    errorMessage = Formatter.errorMessage(volleyError);
                }

                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = getString(R.string.network_error_unknown);
                }

                if (args.getBoolean("IS_VMOB_LOGIN_FAILURE")) {
                    errorType = ErrorType.ERROR_TYPE_LOGIN_VMOB;
                    errorMessage = getString(R.string.error_on_to_it);
                }

                ErrorHandler.handle(volleyError, errorMessage, errorType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSignIn(String username, String password) {
        showLoading();
        // Only the username is trimmed; the password is sent exactly as typed.
        SessionManager.getInstance().login(
                username.trim(),
                password,
                loginListener);
    }

    @Override
    public void onForgotPassword(String email) {
        Bundle bundle = BundleFactory.create(ActivityTag.ForgotPassword);
        // The reset flow starts at its first page with no token.
        bundle.putInt("START_RESET_PWD_PAGE_NUMBER", 0);
        bundle.putString("RESET_PWD_TOUCH_TOKEN", null);
        FlowLauncher.start(this, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentContainer.addView(
                new LoginView(
                        this,
                        this));
        titleBar.setTitle(getString(R.string.sign_in_label));

        uiHandler = new Handler();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving the screen while a login is running cancels it
        if (item.getItemId() == android.R.id.home) {
            if (SessionManager.getInstance().isLoggingIn()) {
                // The flag is cleared before cancelling, and the call still falls through to super
                // so home navigation proceeds.
                SessionManager.getInstance().setLoggingIn(false);
                SessionManager.getInstance().cancelLogin(loginListener);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void registerForEvents() {
        super.registerForEvents();
        eventBus.subscribe(EventType.UserLoggedIn, this);
        eventBus.subscribe(EventType.UserLoginFailed, this);
        // LaunchModalActivity has no case in this class's switch, so only super.onAppEvent acts on
        // it.
        eventBus.subscribe(EventType.LaunchModalActivity, this);
    }
}
