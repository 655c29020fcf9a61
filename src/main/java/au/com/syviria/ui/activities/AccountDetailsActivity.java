/*
 * Loads the signed-in user's account details from the account API and shows name, email, mobile
 * and birthday. onCreate inflates the layout into the inherited content container and starts a
 * load, and loadAccountDetails passes the response to AccountDetailsLoadCallback bound to this
 * activity. populateDetails works from the accountDetails field, so that field must be set before
 * it runs, and it also writes the details back into the session's stored user. onResume repeats
 * the load while accountDetails is still null.
 */
package au.com.syviria.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.network.AppServices;
import au.com.syviria.network.ResponseCallback;
import au.com.syviria.responses.CreditCardList;
import au.com.syviria.session.SessionManager;
import au.com.syviria.api.tsapi.responses.models.AccountDetails;
import au.com.syviria.domain.models.LoggedInUser;
import au.com.syviria.util.DateUtils;

public class AccountDetailsActivity extends BaseActivity {
    private TextView nameText;
    private TextView emailText;
    private TextView mobileText;
    private TextView birthdayText;
    private Button manageAccountButton;

    LinearLayout detailsList;
    RelativeLayout loadingView;
    ViewGroup errorView;
    /**
     * Null until details arrive; onResume reloads while it is null, and populateDetails
     * dereferences it without a check.
     */
    AccountDetails accountDetails;

    /**
     * Each field starts empty, so a missing personal or contact section leaves its view blank. The
     * subtitle joins first name and surname with a space, e.g. "Ann" and "Lee" give "Ann Lee", and
     * with no personal details it is a single space; the name view itself shows only the first
     * name.
     */
    final void populateDetails() {
        String email = accountDetails.getEmail();
        String name = "";
        String surname = "";
        String first = "";
        String dob = "";
        String mobile = "";

        AccountDetails.PersonalDetails pd = accountDetails.getPersonalDetails();
        if (pd != null) {
            dob = DateUtils.format(accountDetails.getPersonalDetails().getDob(), "dd/MM/yy");
            if (accountDetails.getPersonalDetails().getName() != null) {
                first = accountDetails.getPersonalDetails().getName().getFirstname();
                surname = accountDetails.getPersonalDetails().getName().getSurname();
            }
        }

        if (accountDetails.getContactDetails() != null) {
            mobile = accountDetails.getContactDetails().getMobile();
        }


        name = first + " " + surname;

        titleBar.setTitleAndSubtitle(getString(R.string.account_details_title), name);
        nameText.setText(first);
        emailText.setText(email);
        mobileText.setText(mobile);
        birthdayText.setText(dob);

        // Update local user data
        LoggedInUser currentUser = SessionManager.getInstance().getLoggedInUser();
        // The session user is updated from the fetched details and saved back, so anything later
        // reading SessionManager sees the same values. The manage-account listener is attached
        // only here, after a successful populate.
        currentUser.updateWithDetails(accountDetails);
        SessionManager.getInstance().saveUser(currentUser);
        manageAccountButton.setOnClickListener(
                new ManageAccountClickListener(
                        this));
    }

    private void loadAccountDetails() {
        // Only the loading view stays visible until the callback decides what to show.
        detailsList.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        AppServices.getInstance().getAccountApi().getAccountDetails(
                new ResponseCallback<CreditCardList>(
                        new AccountDetailsLoadCallback(
                                this)));
    }

    /**
     * The profile URL is the session's TouchBaseUrl with "profile?accessToken=" and the login
     * token appended directly, so base "X/" and token "T" give "X/profile?accessToken=T"; the base
     * must already end with its separator.
     */
    final void openProfileInBrowser() {
        String token = SessionManager.getInstance().getLoggedInUser().LoginHeaderToken;
        String url = String.format("%sprofile?accessToken=%s",
                SessionManager.getInstance().getLoggedInUser().TouchBaseUrl, token);
        Intent openInBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Checking resolveActivity first avoids an ActivityNotFoundException when no app can view
        // the URL; that case is only logged.
        if (openInBrowser.resolveActivity(getPackageManager()) != null) {
            startActivity(openInBrowser);
        } else {
            Log.d(AccountDetailsActivity.class.getSimpleName(), "OpenURL intent cannot be handled");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.activity_account_details, null);

        nameText = (TextView) rootView.findViewById(R.id.textview_account_details_name);
        emailText = (TextView) rootView.findViewById(R.id.textview_account_details_email);
        mobileText = (TextView) rootView.findViewById(R.id.textview_account_details_mobile);
        birthdayText = (TextView) rootView.findViewById(R.id.textview_account_details_birthday);
        manageAccountButton = (Button) rootView.findViewById(R.id.button_manage_account);
        errorView = (ViewGroup) rootView.findViewById(R.id.acct_cannot_load_view);
        detailsList = (LinearLayout) rootView.findViewById(R.id.acct_details_list);
        loadingView = (RelativeLayout) rootView.findViewById(R.id.acct_details_loading_view);

        contentContainer.addView(rootView);
        titleBar.setTitle(getString(R.string.account_details_title));

        loadAccountDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accountDetails == null) {
            loadAccountDetails();
        }
    }
}
