/*
 * Handles the card-balance reply that closes a credit-card top-up, reached both after CVV
 * validation and after the confirm dialog. On success it writes the returned balance onto the
 * logged-in session user and saves it, records the top-up in both analytics channels with the
 * view's selected amount, and shows a success overlay whose completion ends the flow. Errors go to
 * the shared handler under the start-top-up error type.
 */
package au.com.syviria.ui.views.topup;

import au.com.fuel7eleven.R;
import au.com.syviria.responses.CcBalanceResponse;
import au.com.syviria.session.SessionManager;
import au.com.syviria.dialogs.LoadingOverlay;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.ErrorHandler;
import au.com.syviria.util.Formatter;
import au.com.syviria.util.Request;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.domain.models.LoggedInUser;

import com.android.volley.VolleyError;
import com.kochava.base.Tracker;

final class CcBalanceCallback extends Request.ResponseCallback {

    final TopUpView topUpView;

    CcBalanceCallback(TopUpView topUpView) {
        this.topUpView = topUpView;
    }

    @Override
    public void onError(VolleyError error) {
        String message = Formatter.errorMessage(error);
        ErrorHandler.handle(error, message, ErrorType.ERROR_TYPE_START_TOP_UP);
    }

    @Override
    public void onSuccess(Object baseResponse) {
        CcBalanceResponse response = (CcBalanceResponse) baseResponse;
        LoggedInUser user = SessionManager.getInstance().getLoggedInUser();
        user.CardBalance = response.data.getBalance();
        SessionManager.getInstance().saveUser(user);

        Analytics.trackValueEvent("Account", "Top Up", "Credit Card", topUpView.selectedAmount);

        Tracker.Event event = new Tracker.Event("Top Up").addCustom("Amount",
                topUpView.selectedAmount).addCustom("Type", "Credit Card");

        Analytics.trackKochavaEvent(event);
        // Passing this callback lets the completion listener reach topUpView and its
        // TopUpListener.
        LoadingOverlay.get(topUpView.getContext()).showSuccess(R.drawable.icn_selected, new BalanceCompleteListener(this));
    }
}
