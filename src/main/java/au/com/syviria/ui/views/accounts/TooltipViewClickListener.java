package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * A tap on the open tooltip closes it.
 */
final class TooltipViewClickListener implements View.OnClickListener {

    private final AccountView accountView;

    TooltipViewClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        accountView.hideTooltip();
    }
}
