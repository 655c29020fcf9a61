package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The close image hides the tooltip and closes the panel.
 */
final class CloseClickListener implements View.OnClickListener {

    private final AccountView accountView;

    CloseClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        accountView.hideTooltip();
        accountView.setIsOpen(false);
    }
}
