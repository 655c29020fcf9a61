/*
 * Continues the CVV path once the server accepts the CVV. It ignores the validation reply's body
 * and requests the card balance for the same trace id, which CcBalanceCallback then stores and
 * reports. A validation error is reported under the start-top-up error type, and no balance
 * request follows.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.responses.CcBalanceResponse;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.api.tsapi.payloads.TraceIdPayload;
import au.com.syviria.api.tsapi.responses.models.TraceInfo;
import au.com.syviria.util.ErrorHandler;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.Request;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.core.AppComponent;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.services.CardService;

import com.android.volley.VolleyError;

final class CcValidateCallback extends Request.ResponseCallback {

    final TopUpView topUpView;
    /**
     * Trace info from the begin-transaction reply; its trace id ties the balance request to this
     * transaction.
     */
    final TraceInfo traceInfo;

    CcValidateCallback(TopUpView topUpView, TraceInfo traceInfo) {
        this.topUpView = topUpView;
        this.traceInfo = traceInfo;
    }

    @Override
    public void onError(VolleyError error) {
        String message = Formatter.errorMessage(error);
        ErrorHandler.handle(error, message, ErrorType.ERROR_TYPE_START_TOP_UP);
    }

    @Override
    public void onSuccess(Object baseResponse) {
        CardService service = AppComponent.get().cardService();

        TraceIdPayload payload = new TraceIdPayload(traceInfo.getTraceId());
        // The overlay covers the balance request; CcBalanceCallback then switches it to the
        // success state.
        LoadingOverlay.get(topUpView.getContext()).show();
        service.getBalance(payload, new ResultWrapper<CcBalanceResponse>(new CcBalanceCallback(topUpView)));
    }
}
