/*
 * Handles the reply to verifying an SMS code. On success it shows a confirmation message that
 * can't be cancelled and posts a DismissRunnable on the view's handler, which closes it and
 * retries the transaction 3000 ms later. On failure it reopens the SMS-code dialog for the same
 * number and reports the error only after that dialog is shown, through SmsErrorOnShowListener.
 */
package au.com.syviria.ui.views.topup;

import android.content.Context;
import android.content.DialogInterface;

import au.com.fuel7eleven.R;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.dialogs.MessageDialog;
import au.com.syviria.util.Request;

import com.android.volley.VolleyError;

final class SendSmsCallback implements Request {

    final TopUpView topUpView;
    /**
     * Context captured when the code was submitted, used to rebuild the SMS dialog on error.
     */
    final Context context;
    final String phoneNumber;

    SendSmsCallback(TopUpView topUpView, Context context, String phoneNumber) {
        this.topUpView = topUpView;
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object baseResponse) {
        Context context = topUpView.getContext();
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = context.getString(R.string.mobile_number_confirm_title);
        builder.message = context.getString(R.string.mobile_number_confirm_desc);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        final MessageDialog d = builder.build();
        // The dialog reference is handed to the delayed task so it can check whether the dialog is
        // still showing before retrying.
        topUpView.getHandler().postDelayed(new DismissRunnable(topUpView, d), 3000L);

        LoadingOverlay.get(context).hide();
        d.setCancelable(false);
        d.show();
    }

    @Override
    public void onError(Object error) {
        VolleyError e = (VolleyError) error;
        DialogInterface.OnShowListener showListener = new SmsErrorOnShowListener(this, e);
        topUpView.showSmsVerificationDialog(context, phoneNumber, showListener);
    }
}
