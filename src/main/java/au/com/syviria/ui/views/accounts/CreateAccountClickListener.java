package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The create account button hands the tap to the listener given through setCallbacks.
 */
final class CreateAccountClickListener implements View.OnClickListener {

    private final AccountView accountView;

    CreateAccountClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        if (accountView.listener != null) {
            accountView.listener.onAction();
        }
    }
}
