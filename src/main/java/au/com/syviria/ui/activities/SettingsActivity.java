/*
 * Builds the settings screen and cancels the Fuel Price Lock expiry reminder when the user logs
 * off. onRegisterEvents subscribes the activity to UserLoggedOff, and onEvent responds by starting
 * FuelLockService with the cancel action, which removes the scheduled alarm and clears the stored
 * voucher ID. onCreate inflates the layout, places it in the inherited content container and fills
 * three list sections. The account section and logout button are shown only when AccountManager
 * reports a logged-in user.
 */
package au.com.syviria.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import au.com.fuel7eleven.R;
import au.com.syviria.accounts.AccountManager;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.services.FuelLockService;
import au.com.syviria.ui.views.accounts.SettingsListSection;

/**
 * Shows the settings page.
 */
public class SettingsActivity extends BaseActivity
{
	private Button logoutButton;
	private SettingsListSection accountSection;
	private SettingsListSection appSection;
	private SettingsListSection legalSection;
	private View dividerTop;
	private View dividerBottom;

	@Override
	public final void onEvent(final EventType event, final Object sender, final Bundle args)
	{
		// The base handling runs first, so events the base activity deals with keep working
		// alongside the logoff case.
		super.onEvent(event, sender, args);

		// UserLoggedOff is the only event handled here; any other event gets only the base
		// handling.
		if (event == EventType.UserLoggedOff)
		{
			// Cancel the scheduled Fuel Price Lock expiry notification.
			startService(new Intent("au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION", null, this, FuelLockService.class));
		}
	}

	@Override
	protected final void onRegisterEvents()
	{
		super.onRegisterEvents();

		// Without this subscription onEvent never sees UserLoggedOff, and a logged-off user would
		// still get the scheduled expiry reminder.
		eventBus.subscribe(EventType.UserLoggedOff, this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// The contentContainer and toolbar used below are inherited from BaseActivity, so the base
		// setup runs before they are touched.
		super.onCreate(savedInstanceState);

		// Get a reference to the common root view.
		final View rootView = LayoutInflater.from(this).inflate(R.layout.activity_settings, null);

		// Capture references to child views.
		dividerTop = rootView.findViewById(R.id.view_settings_divider_1);
		dividerBottom = rootView.findViewById(R.id.view_settings_divider_2);
		// These casts assume activity_settings declares these ids with these view types; any other
		// type throws ClassCastException here.
		accountSection = (SettingsListSection) rootView.findViewById(R.id.view_settings_account_section);
		appSection = (SettingsListSection) rootView.findViewById(R.id.view_settings_app_section);
		legalSection = (SettingsListSection) rootView.findViewById(R.id.view_settings_legal_section);
		logoutButton = (Button) rootView.findViewById(R.id.button_settings_logout);

		// Add the root view to the content container.
		contentContainer.addView(rootView);

		//-- Page title.
		toolbar.setTitle(getString(R.string.action_settings));

		//-- App version info.
		appSection.setTitle(
			getString(
				R.string.settings_version_format,
				getString(R.string.settings_title_fuel_app), "1.0.7", 789
			)
		);

		//-- Account settings apply to logged in users only.
		if (AccountManager.getInstance().isLoggedIn())
		{
			//-- Account info.
			accountSection.setTitle(getString(R.string.settings_title_account));
			// Each row takes an icon, a label and a click listener built with this activity.
			accountSection.setFirstItem(R.drawable.icn_user, getString(R.string.settings_label_acct_details), new AccountDetailsClickListener(this));
			accountSection.setSecondItem(R.drawable.icn_payment, getString(R.string.settings_label_payment), new PaymentClickListener(this));
			accountSection.setThirdItem(R.drawable.icn_fuel_history, getString(R.string.settings_label_fuel_lock_history), new FuelLockHistoryClickListener(this));

			//-- Logout button.
			logoutButton.setOnClickListener(new LogoutClickListener(this));
		}
		else
		{
			//-- User is logged out.
			accountSection.setVisibility(View.GONE);
			// The top divider is hidden along with the account section, so no line is left above
			// the app section.
			dividerTop.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		}

		//-- Fuel app info.
		appSection.setFirstItem(R.drawable.icn_tutorial, getString(R.string.settings_label_tutorials), new TutorialsClickListener(this));
		appSection.setSecondItem(R.drawable.icn_faqs, getString(R.string.settings_label_faqs), new FaqsClickListener(this));
		appSection.setThirdItem(R.drawable.icn_how_it_works, getString(R.string.settings_label_how_it_works), new HowItWorksClickListener(this));

		//-- Legal items.
		legalSection.setTitle(getString(R.string.settings_title_legal));
		// The legal section fills only the first and second items; no third item is set.
		legalSection.setFirstItem(R.drawable.icn_terms_and_conditions, getString(R.string.settings_label_tnc_card), new CardTermsClickListener(this));
		legalSection.setSecondItem(R.drawable.icn_terms_and_conditions, getString(R.string.settings_label_tnc_fpl), new FuelLockTermsClickListener(this));
	}
}
