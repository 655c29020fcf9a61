/*
 * Handles the reply to starting a credit-card transaction and chooses the next step. A 403 status
 * is taken as a request for phone verification: it opens a phone-number dialog whose submission
 * starts SMS verification through PhoneNumberListener, and a later successful check restarts the
 * transaction. Other errors go to the shared handler. On success the trace info picks the path: a
 * non-empty pay URL leads to the CVV dialog, otherwise the confirm dialog; both paths later fetch
 * the balance by trace id.
 */
package au.com.syviria.ui.views.topup;

import android.content.Context;

import au.com.fuel7eleven.R;
import au.com.syviria.responses.CcBeginTransactionResponse;
import au.com.syviria.session.SessionManager;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.util.ErrorHandler;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.Request;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.domain.models.LoggedInUser;

import com.android.volley.VolleyError;

final class CcBeginTransactionCallback extends Request.ResponseCallback {

    final TopUpView topUpView;

    CcBeginTransactionCallback(TopUpView topUpView) {
        this.topUpView = topUpView;
    }

    @Override
    public void onError(VolleyError error) {
        // The null check sends errors that carry no HTTP response, such as timeouts, to the
        // generic handler.
        if (error.networkResponse != null && error.networkResponse.statusCode == 403) {
            LoadingOverlay.get(topUpView.getContext()).hide();
            Context ctx = topUpView.getContext();
            LoggedInUser user = SessionManager.getInstance().getLoggedInUser();
            MessageDialog.Builder builder = new MessageDialog.Builder(ctx);
            builder.title = ctx.getString(R.string.topup_phone_number_title);
            builder.message = ctx.getString(R.string.topup_phone_number_desc);
            // The field is prefilled with the user's stored phone number and capped at 10
            // characters, the length of a local number such as 0412345678 that fits the pattern
            // below.
            builder = builder.input(ctx.getString(R.string.topup_phone_number_hint), user.PhoneNumber)
                    .inputMaxLength(10);
            builder.inputPattern = "^(?:\\+?61|0)4[0-9]{8}";
            builder = builder.positiveButton(ctx.getString(R.string.send_sms_btn), null);
            MessageDialog.InputListener l = new PhoneNumberListener(topUpView);
            builder.inputListener = l;

            MessageDialog dialog = builder.build();
            LoadingOverlay.get(ctx).hide();
            dialog.show();
        } else {
            String message = Formatter.errorMessage(error);
            ErrorHandler.handle(error, message, ErrorType.ERROR_TYPE_START_TOP_UP);
        }
    }

    @Override
    public void onSuccess(Object baseResponse) {
        CcBeginTransactionResponse response = (CcBeginTransactionResponse) baseResponse;
        String payUrl = response.traceInfo.getPayUrl();
        // A null or empty pay URL skips CVV entry and goes straight to the confirm dialog.
        if (payUrl != null && !payUrl.equals("")) {
            LoadingOverlay.get(topUpView.getContext()).hide();
            topUpView.showCvvDialog(response.traceInfo);
        } else {
            topUpView.showConfirmDialog(response.traceInfo);
        }
    }
}
