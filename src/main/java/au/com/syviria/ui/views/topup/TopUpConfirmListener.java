/*
 * Handles the positive button of the confirm dialog, which is shown when the begin-transaction
 * reply has no pay URL. It shows the overlay and requests the card balance for the transaction's
 * trace id. The reply goes to CcBalanceCallback, the same end point the CVV path reaches after
 * validation.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.responses.CcBalanceResponse;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.api.tsapi.payloads.TraceIdPayload;
import au.com.syviria.api.tsapi.responses.models.TraceInfo;
import au.com.syviria.core.AppComponent;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.services.CardService;

final class TopUpConfirmListener implements MessageDialog.ButtonListener {

    final TopUpView topUpView;
    final TraceInfo traceInfo;

    TopUpConfirmListener(TopUpView topUpView, TraceInfo traceInfo) {
        this.topUpView = topUpView;
        this.traceInfo = traceInfo;
    }

    @Override
    public void onClick() {
        CardService service = AppComponent.get().cardService();

        TraceIdPayload payload = new TraceIdPayload(traceInfo.getTraceId());
        LoadingOverlay.get(topUpView.getContext()).show();
        service.getBalance(payload, new ResultWrapper<CcBalanceResponse>(new CcBalanceCallback(topUpView)));
    }
}
