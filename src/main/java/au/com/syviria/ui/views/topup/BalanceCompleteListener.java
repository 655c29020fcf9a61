/*
 * Ends the top-up flow: once the success overlay completes, it calls onTopUpFinished on the view's
 * TopUpListener.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.dialogs.LoadingOverlay;

final class BalanceCompleteListener implements LoadingOverlay.Callback {

    final CcBalanceCallback owner;

    BalanceCompleteListener(CcBalanceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.topUpView.listener.onTopUpFinished();
    }
}
