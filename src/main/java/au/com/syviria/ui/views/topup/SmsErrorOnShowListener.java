/*
 * Reports an SMS verification failure under the verify-SMS-code error type from the reopened SMS
 * dialog's show event. The error is therefore handled after that dialog appears, not before it
 * exists.
 */
package au.com.syviria.ui.views.topup;

import android.content.DialogInterface;

import au.com.syviria.util.ErrorHandler;
import au.com.syviria.util.Formatter;
import au.com.syviria.contants.ErrorType;

import com.android.volley.VolleyError;

final class SmsErrorOnShowListener implements DialogInterface.OnShowListener {

    final SendSmsCallback owner;
    final VolleyError error;

    SmsErrorOnShowListener(SendSmsCallback owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        String message = Formatter.errorMessage(error);
        ErrorHandler.handle(error, message, ErrorType.ERROR_TYPE_VERIFY_SMS_CODE);
    }
}
