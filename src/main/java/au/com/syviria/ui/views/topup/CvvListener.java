/*
 * Receives the CVV from the dialog built in TopUpView.showCvvDialog. It sends the CVV, the
 * transaction's trace id and a fixed channel value to the validation endpoint at the pay URL from
 * the begin-transaction reply. The reply goes to CcValidateCallback, which carries the same trace
 * info on to the balance request.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.responses.CcValidateResponse;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.api.tsapi.payloads.CcValidateTransactionPayload;
import au.com.syviria.api.tsapi.responses.models.TraceInfo;
import au.com.syviria.core.AppComponent;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.services.CardService;

final class CvvListener implements MessageDialog.InputListener {

    final TopUpView topUpView;
    final TraceInfo traceInfo;

    CvvListener(TopUpView topUpView, TraceInfo traceInfo) {
        this.topUpView = topUpView;
        this.traceInfo = traceInfo;
    }

    @Override
    public void onSubmit(final String cvv) {
        CardService service = AppComponent.get().cardService();

        CcValidateTransactionPayload payload = new CcValidateTransactionPayload(cvv, traceInfo.getTraceId(), "MOBILE");
        LoadingOverlay.get(topUpView.getContext()).show();
        service.validateTransaction(payload, traceInfo.getPayUrl(), new ResultWrapper<CcValidateResponse>(new CcValidateCallback(topUpView, traceInfo)));
    }
}
