/*
 * Forwards the phone number entered in the verification dialog to TopUpView.sendSmsCode, which
 * sends the code.
 */
package au.com.syviria.ui.views.topup;

import au.com.syviria.dialogs.MessageDialog;

final class PhoneNumberListener implements MessageDialog.InputListener {

    final TopUpView topUpView;

    PhoneNumberListener(TopUpView topUpView) {
        this.topUpView = topUpView;
    }

    @Override
    public void onSubmit(final String phoneNumber) {
        topUpView.sendSmsCode(phoneNumber);
    }
}
