package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The sign in button hands the tap to the listener given through setCallbacks.
 */
final class SignInClickListener implements View.OnClickListener {

    private final AccountView accountView;

    SignInClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        if (accountView.listener != null) {
            accountView.listener.onAction();
        }
    }
}
