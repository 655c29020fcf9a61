package au.com.syviria.ui.views.accounts;

import android.view.View;

/**
 * The tooltip button shows the tooltip for the current login state, or closes it when it is
 * already showing.
 */
final class TooltipButtonClickListener implements View.OnClickListener {

    private final AccountView accountView;

    TooltipButtonClickListener(AccountView accountView) {
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        if (accountView.tooltipView.getVisibility() == View.VISIBLE) {
            accountView.hideTooltip();
        } else {
            accountView.showTooltip();
        }
    }
}
