package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The top up button hands the tap to the listener given through setCallbacks.
 */
final class TopUpClickListener implements View.OnClickListener {

    private final AccountView accountView;

    TopUpClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        if (accountView.listener != null) {
            accountView.listener.onAction();
        }
    }
}
