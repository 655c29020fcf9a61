/*
 * Runs three seconds after SMS verification succeeds: it closes the confirmation message and
 * starts the credit-card transaction again now that the phone is verified, sending the reply to
 * CcBeginTransactionCallback.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.responses.CcBeginTransactionResponse;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.api.tsapi.payloads.CcBeginTransactionPayload;
import au.com.syviria.core.AppComponent;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.services.CardService;

final class DismissRunnable implements Runnable {

    final TopUpView topUpView;
    final MessageDialog dialog;

    DismissRunnable(TopUpView topUpView, MessageDialog dialog) {
        this.topUpView = topUpView;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // If the dialog is no longer showing, no second transaction request is made. Card and
        // amount are read from the view at run time, not when the task was posted.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            CardService service = AppComponent.get().cardService();
            LoadingOverlay.get(topUpView.getContext()).show();
            service.beginTransaction(new CcBeginTransactionPayload(topUpView.selectedCard.getId(), topUpView.selectedAmount), new ResultWrapper<CcBeginTransactionResponse>(new CcBeginTransactionCallback(topUpView)));
        }
    }
}
