package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The transfer balance row hands the tap to the listener given through setCallbacks.
 */
final class TransferBalanceClickListener implements View.OnClickListener {

    private final AccountView accountView;

    TransferBalanceClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        if (accountView.listener != null) {
            accountView.listener.onAction();
        }
    }
}
