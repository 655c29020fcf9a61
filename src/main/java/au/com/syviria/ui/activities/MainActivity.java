/*
 * Hosts the app's main screens, swapping them by posting DisplayFragment events on the shared
 * event bus while pageManager reports which fragment is current. onCreate wires views, the tab
 * controller, the page manager, deep-link handlers and the sync manager; onStart and onResume then
 * show terms, onboarding and the location request, act on pending deep links or intent actions,
 * and bring the account pane in line with the session. Intent actions and deep links both end in
 * handleAction. Bus events arrive in onAppEvent, which animates the account pane under the
 * accountViewOpen and accountViewAnimating flags, toggles tabs and balance state, and starts
 * nearest-store searches guarded by storeSearchInProgress.
 */
package au.com.syviria.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.fuel7eleven.R;
import au.com.syviria.core.AppServices;
import au.com.syviria.location.LocationCache;
import au.com.syviria.location.LocationService;
import au.com.syviria.events.AccountInfo;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.AppEventListener;
import au.com.syviria.contants.ErrorType;
import au.com.syviria.contants.ActivityTag;
import au.com.syviria.types.MenuItemType;
import au.com.syviria.types.ScreenType;
import au.com.syviria.session.BalanceRefresher;
import au.com.syviria.session.SessionManager;
import au.com.syviria.session.StoreSession;
import au.com.syviria.sync.SyncManager;
import au.com.syviria.tasks.NearestStoreTask;
import au.com.syviria.neareststore.NearestStoreLocator;
import au.com.syviria.pages.PageManager;
import au.com.syviria.dialogs.AlertDialogs;
import au.com.syviria.fragments.Fragment;
import au.com.syviria.fragments.FragmentCache;
import au.com.syviria.fuellock.FuelLockEntryFragment;
import au.com.syviria.fuellock.FuelLockFragment;
import au.com.syviria.fuellock.FuelLockInstructionFragment;
import au.com.syviria.fuellock.FuelLockStartFragment;
import au.com.syviria.fuels.OurFuelsFragment;
import au.com.syviria.offers.OffersFragment;
import au.com.syviria.settings.SettingsFragment;
import au.com.syviria.stores.StoresMapFragment;
import au.com.syviria.deeplinks.DeepLinkHandler;
import au.com.syviria.deeplinks.TouchResetPasswordHandler;
import au.com.syviria.deeplinks.TouchVerifyHandler;
import au.com.syviria.tabs.TabController;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.util.BundleFactory;
import au.com.syviria.util.CollectionUtils;
import au.com.syviria.util.DimensionUtils;
import au.com.syviria.util.IntParser;
import au.com.syviria.utils.PermissionUtils;
import au.com.syviria.utils.TaskRunner;
import au.com.syviria.links.DeepLinkParser;
import au.com.syviria.domain.models.LoggedInUser;
import au.com.syviria.domain.models.Store;
import au.com.syviria.domain.models.SyncSettings;
import au.com.syviria.services.FLSchedulingService;
import au.com.syviria.ui.views.ToolbarView;
import au.com.syviria.ui.views.accounts.AccountView;

import co.braviria.sdk.VMob;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Main display screen that holds the fragments/parts of the app
 */
public class MainActivity extends BaseActivity implements
		AppEventListener,
		NearestStoreLocator.NearestStoreCallback,
		ActivityCompat.OnRequestPermissionsResultCallback,
		TabController.Listener,
		Handler.Callback,
		BalanceRefresher.Listener {

	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
	 * carrying this code.
	 */
	private static final int REQUEST_LOCATION_ID = 1;
	/**
	 * The only Message.what value handleMessage consumes; any other value returns false so other
	 * callbacks can handle it.
	 */
	private static final int MESSAGE_REFRESH_OFFERS_BADGE_ID = 0x0A;

	protected android.support.v7.app.b drawerToggle;

	ToolbarView toolbar;
	View overlayView;
	View mainFragmentWrapper;
	AccountView accountView;
	PageManager pageManager;
	private TabController tabController;
	private RelativeLayout tabContainer;

	private FrameLayout marginWrapper;
	private FrameLayout fragmentContainer;
	private int animationDuration;
	private NearestStoreTask nearestStoreTask;
	private LocationService locationService;
	/**
	 * Set when a NearestStoreTask is launched and cleared by onStoresFound or onError; while true,
	 * findNearestStore returns at once, so at most one search runs at a time.
	 */
	private boolean storeSearchInProgress;
	/**
	 * Tried in array order by handleDeepLink; only the first handler whose canHandle accepts the
	 * link's origin is used.
	 */
	private DeepLinkHandler[] deepLinkHandlers;
	/**
	 * Kept in memory only, so onboarding is launched at most once per activity instance; a second
	 * start without completed onboarding finishes the activity instead.
	 */
	private boolean onboardingShown;

	private TabLayout tabLayout;
	/**
	 * Whether the account pane is open; the open and close branches of onAppEvent only run when
	 * this differs from the requested state.
	 */
	boolean accountViewOpen;
	/**
	 * Set to true when an open or close animation begins; while true, further AccountViewOpen and
	 * AccountViewClosed events are ignored so animations cannot overlap.
	 */
	boolean accountViewAnimating;

	/**
	 * A single listener instance, so the object added in updateLayoutListener is the same one
	 * removed in onStop.
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new AccountViewLayoutListener(this);
	
	private void requestLocationPermission() {
		// API 22 and lower have no runtime permissions, so the location service starts straight
		// away.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			startLocationService();
		} else {
			if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
											 Manifest.permission.ACCESS_FINE_LOCATION)) {
				// A rationale is shown when either permission was refused before; accepting goes
				// through LocationPermissionListener, while the deny button has no listener, so
				// refusing leaves the service unstarted.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
						ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
					AlertDialogs.get(this).show(getString(R.string.location_permission_dialog_hdr),
							getString(R.string.location_permission_dialog_text),
							getString(R.string.permission_accept), new LocationPermissionListener(this),
							getString(R.string.permission_deny),
							null,
							false);
				} else {
					// No explanation needed; request the permission
					ActivityCompat.requestPermissions(this,
							new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
										 Manifest.permission.ACCESS_COARSE_LOCATION},
							REQUEST_LOCATION_ID);
				}
			} else {
				// Both permissions are already granted, so no prompt is needed.
				startLocationService();
			}
		}
	}

	/**
	 * Reloads and updates widgets affected
	 */
	private void reloadUser() {
		// The fuel lock screen and account card are refreshed before the open event is posted, so
		// the pane opens on up-to-date data.
		showFuelLock();
		showLoggedInAccount(SessionManager.getInstance().getLoggedInUser());
		openAccountView();
	}

	/**
	 * Refreshes balance on the accounts pane
	 */
	private void refreshBalance() {
		// Does nothing when logged out. The in-progress flag is cleared by onBalanceUpdated or
		// onBalanceFailed, which this activity receives as the refresher's listener.
		if (SessionManager.getInstance().isLoggedIn()) {
			accountView.setBalanceUpdateInProgress(true);
			BalanceRefresher.Listener.refresh(SessionManager.getInstance().getLoggedInUser(), this);
		}
	}

	/**
	 *  Logs the location state and, on KitKat and later, a second on/off state as analytics dimensions
	 */
	private void logLocationState() {
		// Analytics dimension 4 records whether device location is enabled as "On" or "Off".
		Analytics.setDimension(4, LocationService.isLocationEnabled(this) ? "On" : "Off");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Analytics.setDimension(3, android.support.v4.app.ea.a(this).a() ? "On" : "Off");
		}
	}

	/**
	 * If it's required, will show terms and conditions web views and sets appropriate vmob page impressions
	 */
	private void showTermsAndConditions() {
		Log.d(MainActivity.class.getSimpleName(), "show Terms and conditions");
		// The preference file and key share one name; a missing value reads as true, so the terms
		// modal opens on each start until false is stored.
		if (getSharedPreferences("SHOW_ACCEPT_TERMS", 0).getBoolean("SHOW_ACCEPT_TERMS", true)) {
			// Records a page impression for the terms screen before the modal is opened.
			VMob.getInstance().getActivityTracker().logPageImpression("TsCs",
					null, null, 2, "TsCs");
			Bundle bundle = BundleFactory.create(ActivityTag.FinePrint);
			bundle.putBoolean("SHOW_ACCEPT_TERMS", true);
			bundle.putString("TERMS_TYPE", "FinePrintFPLTnC");
			bundle.putSerializable("TERMS_TITLE", getString(R.string.settings_label_tnc));
			bundle.putSerializable("TERMS_URL", getString(R.string.fuel_app_tnc_url));
			// Opens the terms in ModalActivity with the accept flag set, so the screen is shown as
			// an acceptance step rather than plain reading.
			ModalActivity.start(this, bundle);
		}
	}

	/**
	 * Shows the OS support warning on pre-Marshmallow devices once the stored timestamp has passed
	 */
	private void checkOsSupportWarning() {
		// Only devices below Marshmallow (API 23) ever see the warning.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			final SharedPreferences prefs = getSharedPreferences("NEW_OS_SUPPORT_WARNING_TIMESTAMP", 0);
			// A missing timestamp reads as 0, so the first check always shows the dialog; for
			// example, now = 1,700,000 seconds is greater than 0.
			long timestamp = prefs.getLong("NEW_OS_SUPPORT_WARNING_TIMESTAMP", 0);
			// Milliseconds divided by 1000 give seconds, the unit the stored value is compared in
			// and the value handed to the dismiss listener.
			final long nowTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
			if (nowTimestamp > timestamp) {
				Resources res = getResources();
				AlertDialogs.get(this).show(res.getString(R.string.os_warning_dialog_title),
						res.getString(R.string.os_warning_dialog_message),
						res.getString(R.string.os_warning_dialog_ok),
						new OsWarningDismissListener(this, nowTimestamp, prefs), false);
			}
		}
	}

	/**
	 * Starts the location tracker service in background
	 */
	private void startLocationService() {
		// Each call builds a new service and replaces the field, so the last started instance is
		// the one later stopped, restarted or released.
		locationService = new LocationService(this);
		locationService.start();
	}

	/**
	 * Update Offers number badge at the main navigation bar
	 */
	private void updateOffersBadge() {
		if (tabController != null) {
			// A missing count reads as 0; showOffers removes the key first, so the badge then
			// shows 0.
			int value = AppPrefs.getInt("PREFS_NEW_OFFER_COUNT", 0);
			tabController.setBadge(MenuItemType.MyOffers, value);
		}
	}

	/**
	 * setLastUpdated is true after a successful refresh, showing the balance with its last-updated
	 * time, and false after a failure, where only the amount is set. Does nothing when logged out.
	 */
	private void updateBalance(LoggedInUser user, boolean setLastUpdated) {
		if (SessionManager.getInstance().isLoggedIn()) {
			if (user.CardBalance != null) {
				toolbar.showBalance(ToolbarView.BalanceState.SIGNED_IN, user.CardBalance);
				if (setLastUpdated) {
					accountView.showBalance(user.CardBalance, user.getLastUpdated());
				} else {
					accountView.setBalance(user.CardBalance);
				}
			} else {
				// With no known balance the card animation runs and the toolbar shows the unknown
				// state.
				accountView.startCardAnimation();
				toolbar.setBalanceState(ToolbarView.BalanceState.UNKNOWN);
			}
		}
	}

	/**
	 * Handles the action requested uniformly, indicated either by {@link Intent} or {@link Uri} deep link
	 * @param action the requested action
	 * @param params the offer id, used by the offer action
	 */
	private void handleAction(String action, String params) {
		// Stays empty for unrecognised actions and for the expiry notification click, so no launch
		// event is tracked for them.
		String category =  "";
		switch (action) {
			case "home":
				showFuelLock();
				category = "Home";
				break;
			case "fpl":
				// Posts the fuel lock screen directly with the action attached, without the
				// current-fragment check made by showFuelLock.
				Bundle bundle = BundleFactory.create(ScreenType.FuelLock);
				bundle.putString("ACTION", action);
				eventBus.post(EventType.DisplayFragment,  this, bundle);
				category = "Fuel Price Lock";
				break;
			case "offers":
				showOffers();
				category = "Offers";
				break;
			case "offer":
				// A null offer id returns before any analytics event is tracked.
				if (params == null) {
					Log.d(MainActivity.class.getSimpleName(), "Offer id == null");
					return;
				} else {
					bundle = BundleFactory.create(ScreenType.MyOffers);
					// The offer id must be a decimal integer string. Anything else is logged and
					// returns early, skipping the analytics event.
					try {
						bundle.putInt("OFFERS_ID", Integer.parseInt(params));
					} catch (NumberFormatException e) {
						Log.d(MainActivity.class.getSimpleName(), "Offer id is not a number");
						return;
					}
					eventBus.post(EventType.DisplayFragment, this, bundle);
					category = "Offer";
				}
				break;
			case "storefinder":
				// The nearest-store search starts first; the map receives the first cached store
				// only if one is already in StoreSession.
				findNearestStore();
				showStoreFinder();
				category = "Store Finder";
				break;
			case "register":
				eventBus.post(EventType.LaunchModalActivity, null, BundleFactory.create(ActivityTag.Register));
				category = "Registration";
				break;
			// The expiry notification click opens fuel lock and then posts AccountViewClosed so
			// the pane is not left open over it.
			case "au.com.syviria.action.ACTION_EXPIRY_NOTIFICATION_CLICK":
				showFuelLock();
				eventBus.post(EventType.AccountViewClosed);
				break;
		}
		if (!TextUtils.isEmpty(category)) {
			Analytics.trackEvent("App", "Launch", category);
		}
	}

	/**
	 * Handles a deep link or a notification action carried by the intent
	 * @param intent the intent to handle, may be null
	 */
	private void handleIntent(Intent intent) {
		if(intent != null) {
			// A URI found by DeepLinkParser takes priority; the intent's action is only used when
			// no URI is found.
			Uri uri = DeepLinkParser.parse(this, intent);
			if (uri != null) {
				handleDeepLink(uri.toString());
			} else {
				if (intent.getAction() != null) {
					String action = intent.getAction();
					String params = intent.getStringExtra("OFFERS_ID");
					// Push clicks are logged for every action except the expiry notification; -1
					// is the fallback passed to IntParser and means no message id was found, so
					// nothing is logged.
					if (!"au.com.syviria.action.ACTION_EXPIRY_NOTIFICATION_CLICK".equals(action)) {
						int pushMessageId = IntParser.parse(intent.getStringExtra("EXTRA_MESSAGE_ID"), -1);
						if (pushMessageId != -1) {
							VMob.getInstance().getActivityTracker().logPushMessageClick(pushMessageId);
						}
					}
					handleAction(action, params);
				}
			}
			// onStart handles getIntent() on every start, so the action is cleared to keep the
			// same intent from repeating its action.
			intent.setAction(null);
		}
	}

	/**
	 * Only posts an event; the close animation runs in onAppEvent, so it needs this activity
	 * registered on the bus.
	 */
	public void closeAccountView() {
		eventBus.post(EventType.AccountViewClosed, this);
	}

	/**
	 * Only posts an event; the open animation and balance refresh run in onAppEvent.
	 */
	public void openAccountView() {
		eventBus.post(EventType.AccountViewOpen, this);
	}

	public void registerUserListener() {
		SessionManager.getInstance().addListener(sessionListener);
	}

	/**
	 * The service is refreshed and fed the cached last position; with no cached position a sync is
	 * started instead.
	 */
	public void refreshLocation() {
		if (locationService != null) {
			locationService.refresh();
		}
		LatLng lastAttemp = LocationCache.getInstance().getLastLatLng();
		if (lastAttemp != null) {
			if (locationService != null) {
				locationService.updateLocation(lastAttemp);
			}
		} else {
			SyncManager.getInstance().sync();
		}
	}

	public void showOffers() {
		// The new-offer count is removed even when offers are already on screen.
		AppPrefs.remove("PREFS_NEW_OFFER_COUNT");
		// No event is posted when offers are already shown, which avoids re-displaying the same
		// screen.
		if (!(pageManager.getCurrentFragment() instanceof  OffersFragment)) {
			Bundle bundle = BundleFactory.create(ScreenType.MyOffers);
			eventBus.post(EventType.DisplayFragment, this, bundle);
			updateOffersBadge();
		}
	}

	public void showOurFuels() {
		if(!(pageManager.getCurrentFragment() instanceof OurFuelsFragment)) {
			Bundle bundle = BundleFactory.create(ScreenType.OurFuels);
			eventBus.post(EventType.DisplayFragment, this, bundle);
		}
	}

	public void showSettings() {
		if(!(pageManager.getCurrentFragment() instanceof SettingsFragment)) {
			Bundle bundle = BundleFactory.create(ScreenType.Settings);
			eventBus.post(EventType.DisplayFragment, this, bundle);
		}
	}

	public void showStoreFinder() {
		Fragment currentFragment = pageManager.getCurrentFragment();
		if (currentFragment == null ||
				  !(currentFragment instanceof StoresMapFragment)) {
			Bundle bundle = BundleFactory.create(ScreenType.StoresMap);
			// The first store in StoreSession, as saved by onStoresFound, is passed as the nearest
			// store.
			if (!StoreSession.getInstance().isEmpty()) {
				bundle.putSerializable("NEAREST_STORE",
						(Serializable) StoreSession.getInstance().getStores().get(0));
			}
			eventBus.post(EventType.DisplayFragment, this, bundle);
		}
    }

	public void cancelExpiryNotification() {
		// Asks FLSchedulingService to cancel the expiry notification, then onLoggedOut resets the
		// pane and toolbar to signed-out.
		Intent intent = new Intent("au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION", null, this,
										  FLSchedulingService.class);
		startService(intent);
		onLoggedOut();
	}

	public void showFuelLock() {
		 showFuelLockScreen(false);
	}

	public void showFuelLockScreen(boolean upIcon){
		if(!(pageManager.getCurrentFragment() instanceof FuelLockFragment)) {
			// upIcon is true when reached through back navigation or deep links, and false from
			// tab and home actions.
			Bundle bundle = BundleFactory.create(ScreenType.FuelLock, upIcon);
			eventBus.post(EventType.DisplayFragment, this, bundle);
		}
  }

	public void onLoggedOut() {
		accountView.setLoggedIn(false);
		toolbar.setBalanceState(ToolbarView.BalanceState.SIGNED_OUT);
		// Stops the card animation and, if the pane is open, re-adds the layout listener.
		updateLayoutListener();
	}

	public void updateLayoutListener() {
		accountView.stopCardAnimation();
		if (accountViewOpen) {
			// Only added while the pane is open; onStop removes it.
			accountView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}

	@Override
	public void onAppEvent(EventType event, Object sender, Bundle bundle) {
		// The base activity handles its own events first; every check below is an independent if,
		// so one event may trigger several of them.
		super.onAppEvent(event, sender, bundle);
		if (event == EventType.UserMessage && bundle != null) {
			if (bundle.containsKey("USER_MESSAGE_BUNDLE_KEY")) {
				String msg = bundle.getString("USER_MESSAGE_BUNDLE_KEY");
				if (msg != null && !msg.isEmpty()) {
					// Shown as a long snackbar anchored to the fragment container; null or empty
					// messages are ignored.
					Snackbar.make(fragmentContainer, msg, Snackbar.LENGTH_LONG).show();
				}
			}
		}
		if (event == EventType.DialogMessage && bundle != null) {
			if (bundle.containsKey("DIALOG_TITLE_BUNDLE_KEY") &&
					    bundle.containsKey("DIALOG_MESSAGE_BUNDLE_KEY")) {
				String tltle = bundle.getString("DIALOG_TITLE_BUNDLE_KEY");
				String msg = bundle.getString("DIALOG_MESSAGE_BUNDLE_KEY");
				// The dialog needs both a title and a message; if either is empty, nothing is
				// shown.
				if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(tltle)) {
					AlertDialogs.get(this).show(tltle, msg, getString(R.string.ok_button_label), null, true);
				}
			}
		}
		if (event == EventType.AccountAlreadyVerified) {
			AlertDialogs.get(this).show(getString(R.string.error_title), getString(R.string.account_verified),
					ErrorType.ERROR_TYPE_RESET_PASSWORD);
		}
		if (event == EventType.AggressiveLocationUpdates) {
			if (locationService != null) {
				locationService.useAggressiveUpdates();
			}
		}
		if (event == EventType.PassiveLocationUpdates) {
			if (locationService != null) {
				locationService.usePassiveUpdates();
			}
		}
		if (event == EventType.UserLoggedIn) {
			// UserLoggedIn is expected to carry the user under LOGGED_IN_USER_INFO in its bundle.
			onUserLoggedIn((LoggedInUser) bundle.getSerializable("LOGGED_IN_USER_INFO"));
			refreshLocation();
			if (SessionManager.getInstance().isLoggedIn()) {
				accountView.setBalance(SessionManager.getInstance().getLoggedInUser().CardBalance);
				accountView.setBalanceUpdateInProgress(false);
			}
		}
		if (event == EventType.UserLoginTimeout) {
			// Any showing dialog is dismissed and released before the timeout dialog is requested,
			// so it is not stacked on an older one.
			AlertDialogs.get(this).dismiss();
			AlertDialogs.release(this);
			AlertDialogs.get(this).show(
					getString(R.string.error_timeout_title),
					getString(R.string.network_error_request_timeout),
					getString(ErrorType.ERROR_TYPE_LOGIN_VMOB.messageResId),
					new LoginTimeoutListener(this));
		}
		if (event == EventType.UserLoggedOff) {
			// Logging off cancels the expiry notification, which also switches the UI to
			// signed-out, then refreshes location.
			cancelExpiryNotification();
			refreshLocation();
		}
		if (event == EventType.DeviceLocationUpdated || event == EventType.StoresSyncSuccess) {
			Log.i(MainActivity.class.getSimpleName(), event.toString());
			// A location update or a finished store sync both start a search; the in-progress
			// guard drops calls made while one is already running.
			findNearestStore();
		}
		// Closing starts from the open layout: overlay opaque, toolbar transparent and the
		// fragment wrapper pushed down by the pane height. It then fades the overlay out, fades
		// the toolbar in and slides the wrapper back to 0; for a 600 px pane it moves from y = 600
		// to 0 over animationDuration ms.
		if (event == EventType.AccountViewClosed && accountViewOpen && !accountViewAnimating) {
			accountViewAnimating = true;
			overlayView.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			overlayView.setAlpha(1.0f);
			toolbar.setAlpha(0.0f);
			mainFragmentWrapper.setY(accountView.getHeight());
			accountView.setActive(false);
			overlayView.animate().alpha(0.0f).setDuration(animationDuration);
			toolbar.animate().alpha(1.0f).setDuration(animationDuration);
			mainFragmentWrapper.animate().setInterpolator(new AccelerateDecelerateInterpolator()).translationY(0).setDuration(animationDuration).setListener(new AccountViewCloseListener(this));
		}
		// Opening refreshes the balance, then slides the wrapper down by the pane height minus the
		// toolbar height; for a 600 px pane and a 56 px toolbar that is 544 px, while the overlay
		// fades in and the toolbar fades out.
		if (event == EventType.AccountViewOpen && !accountViewOpen && !accountViewAnimating) {
			refreshBalance();
			accountViewAnimating = true;
			accountView.stopCardAnimation();
			accountView.setIsOpen(true);
			overlayView.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			overlayView.setAlpha(0.0f);
			toolbar.setAlpha(1.0f);
			overlayView.animate().alpha(1.0f).setDuration(animationDuration);
			toolbar.animate().alpha(0.0f).setDuration(animationDuration);
			mainFragmentWrapper.animate().setInterpolator(new AccelerateDecelerateInterpolator()).translationY(accountView.getHeight() - toolbar.getHeight()).setDuration(animationDuration).setListener(new AccountViewOpenListener(this));
		}
		if (event == EventType.ToolbarBackEnabled && bundle != null &&
				bundle.containsKey("TOOLBAR_BACK_ICON")) {
			// The icon is read but not used
			bundle.getInt("TOOLBAR_BACK_ICON");
		}
		if (event == EventType.ToppedUp) {
			reloadUser();
		}
		if (event == EventType.UpdateOffersBadge) {
			updateOffersBadge();
		}
		if (event == EventType.FuelLockStarting) {
			// While fuel lock starts, the balance is disabled and the tabs are hidden;
			// FuelLockCancelled later restores both through the two checks below.
			toolbar.setBalanceState(ToolbarView.BalanceState.DISABLED);
			setTabsVisibility(View.GONE);
		}
		if (event == EventType.FuelLockCancelled || event == EventType.ShowTabs) {
			setTabsVisibility(View.VISIBLE);
		}
		if (event == EventType.HideTabs) {
			setTabsVisibility(View.GONE);
		}
		if (event == EventType.FuelLockStarted || event == EventType.FuelLockCancelled) {
			toolbar.setBalanceState(ToolbarView.BalanceState.ENABLED);
		}
		if (event == EventType.AppEnterBackground) {
			appState.setInBackground(true);
		}
		// The expiry flag is kept on SessionManager, so only the first TokenExpired event shows
		// the dialog until that flag is reset.
		if (event == EventType.TokenExpired && !SessionManager.getInstance().isTokenExpiryHandled()) {
			SessionManager.getInstance().setTokenExpiryHandled(true);
			AlertDialogs.get(this).show(getString(R.string.error_title),
					getString(R.string.error_token_expired),
					getString(R.string.cc_request_failed_dialog_button_label),
					new TokenExpiredListener(this), false);
		}
	}

	@Override
	public void onTabSelected(MenuItemType menuItem) {
		// Off the five main screens, a tab tap acts as back; on a main screen, it switches to the
		// chosen screen.
		if (!isOnDetailScreen()){
			onBackPressed();
		} else {
			handleMenuItem(menuItem);
		}
	}

	public void onUserLoggedIn(LoggedInUser user) {
		// Asks FLSchedulingService to schedule the expiry notification for the new session.
		Intent intent = new Intent("au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION", null, this,
										  FLSchedulingService.class);
		startService(intent);
		showLoggedInAccount(user);
	}

	@Override
	public void onError(Exception e) {
		// A failed search only clears the guard, so a later trigger can start a new one.
		storeSearchInProgress = false;
	}

	@Override
	public void onStoresFound(List<Store> stores) {
		storeSearchInProgress = false;
		// An empty or null result returns without touching StoreSession, so any previously found
		// stores are kept.
		if (CollectionUtils.isEmpty(stores)) {
			Log.i(MainActivity.class.getSimpleName(), "No nearby stores was found");
			return;
		}
		Store store = stores.get(0);
		StoreSession.getInstance().setStores(stores);
		Log.i(MainActivity.class.getSimpleName(),
				String.format("Found nearest store with name = %s", store.Name));
		Log.i(MainActivity.class.getSimpleName(), "------------------------------------------------");
		if (pageManager != null) {
			// Only a visible map is told about the new stores; otherwise showStoreFinder reads
			// them from StoreSession later.
			if (pageManager.getCurrentFragment() instanceof StoresMapFragment) {
				Bundle bundle = BundleFactory.create(ScreenType.StoresMap);
				if (!StoreSession.getInstance().isEmpty()) {
					bundle.putSerializable("NEAREST_STORE", (Serializable) StoreSession.getInstance().getStores().get(0));
				}
				eventBus.post(EventType.NearestStoresUpdated, this, bundle);
			}
		}
	}

	public void showFuelLockScreenIfNeeded() {
	}

	@Override
	public void onBalanceUpdated() {
		// Success shows the balance together with its last-updated time.
		accountView.setBalanceUpdateInProgress(false);
		updateBalance(SessionManager.getInstance().getLoggedInUser(), true);
	}

	@Override
	public void handleMenuItem(MenuItemType menuItem) {
		// Menu items not listed here are ignored.
		switch (menuItem) {
			case StoreFinder:
				showStoreFinder();
				break;
			case MyOffers:
				showOffers();
				break;
			case FuelLock:
				showFuelLock();
				break;
			case OurFuels:
				showOurFuels();
				break;
			case Profile:
				showSettings();
				break;
		}
	}

	public void showLoggedInAccount(LoggedInUser user) {
		accountView.setCard(true, user.CardNumber, user.CardSecret, user.FirstName);
		toolbar.setBalanceState(ToolbarView.BalanceState.SIGNED_IN);
		// The static inProgress flag stops a second refresh from starting while one is still
		// running, and a closed pane never triggers one.
		if (!BalanceRefresher.Listener.inProgress && accountView.isOpen()) {
			refreshBalance();
		}
		updateLayoutListener();
	}

  public void setTabsVisibility(int visibility) {
		// Besides hiding the tab container, the content's bottom margin is set to the tab bar
		// height when visible and to 0 when GONE; INVISIBLE still keeps the margin.
		tabContainer.setVisibility(visibility);
	  LinearLayout wrapper = new LinearLayout(this);
	  wrapper.setOrientation(LinearLayout.VERTICAL);
	  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
			  FrameLayout.LayoutParams.MATCH_PARENT);
	  int margin = 0;
	  if (visibility != View.GONE) {
	  	margin = (int) getResources().getDimension(R.dimen.custom_tab_layout_height);
	  }
		params.setMargins(0, 0, 0, margin);
	  marginWrapper.setLayoutParams(params);
	}

	public void handleDeepLink(String deepLink) {
		if (deepLink != null && !deepLink.isEmpty()) {
			Uri uri = Uri.parse(deepLink);
			String scheme = uri.getScheme();
			if ("fuel711".equals(scheme)) {
				String host = uri.getHost();
				String deepLinkUrl = getString(R.string.deepLinkUrl);
				if (!TextUtils.isEmpty(host) && !host.equalsIgnoreCase(deepLinkUrl)) {
					uri = Uri.parse(uri.getScheme() + "://" +
							getString(R.string.deepLinkUrl) + "?" + host);
				}
			}
			String origin = uri.getQueryParameter("origin");
			String verificationCode = uri.getQueryParameter("verificationCode");
			String action = uri.getQueryParameter("action");
			String offerIdValue = uri.getQueryParameter("offerId");
			// An origin parameter takes precedence over action; the matched handler gets the
			// verification code, which may be null.
			if (!TextUtils.isEmpty(origin)) {
				for (DeepLinkHandler deepLinkHandler : deepLinkHandlers) {
					if (deepLinkHandler.canHandle(origin)) {
						deepLinkHandler.handle(verificationCode);
						break;
					}
				}
			} else if (!TextUtils.isEmpty(action)) {
				handleAction(action, offerIdValue);
			}
		}
	}

	@Override
	public boolean handleMessage(Message message) {
		// Returning false lets other message handlers process the message.
		if (message.what != MESSAGE_REFRESH_OFFERS_BADGE_ID) {
			return false;
		}
		updateOffersBadge();
		return true;
	}

	@Override
	public void onBalanceFailed() {
		accountView.setBalanceUpdateInProgress(false);
		updateBalance(SessionManager.getInstance().getLoggedInUser(), false);
	}

	@Override
	public void onBackPressed() {
		// Back is resolved in order: no fragment uses system back; an open pane closes; a fragment
		// that handles back consumes it; with no previous fragment, any screen but fuel lock goes
		// to fuel lock with the up icon; otherwise the previous fragment is shown again.
		Fragment currentFragment = pageManager.getCurrentFragment();
		if (currentFragment == null) {
			super.onBackPressed();
			return;
		}
		if (accountViewOpen) {
			closeAccountView();
			return;
		}
		if (currentFragment.handlesBack()) {
			currentFragment.onBack();
			return;
		}
		android.support.v4.app.l previousFragment = currentFragment.previousFragment;
		if (previousFragment == null) {
			if (currentFragment.screenType != ScreenType.FuelLock) {
				showFuelLockScreen(true);
			} else {
				// Back from fuel lock with no previous fragment falls through to the system,
				// leaving the activity.
				super.onBackPressed();
			}
			return;
		}
		// The go-back flag is written into the previous fragment's own arguments, so they must be
		// non-null.
		previousFragment.getArguments().putBoolean("FRAG_TAG_GO_BACK", true);
		eventBus.post(EventType.DisplayFragment, previousFragment, previousFragment.getArguments());
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		if (drawerToggle != null) {
			drawerToggle.a(configuration);
			throw null;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Passing null instead of the saved state stops the framework from restoring old
		// fragments; together with the cache resets, each creation starts clean.
		super.onCreate(null);
		setContentView(R.layout.activity_main);
		AccountInfo.getInstance().reset();
		FragmentCache.reset();
		getWindow().setBackgroundDrawable(null);
		Log.d(MainActivity.class.getSimpleName(), "Main Activity Created");
		appState.reset();
		mainFragmentWrapper = findViewById(R.id.view_main_fragment_wrapper);
		overlayView = findViewById(R.id.view_main_fragment_overlay);
		fragmentContainer = (FrameLayout) findViewById(R.id.container_main_fragment);
		marginWrapper = (FrameLayout) findViewById(R.id.view_main_fragment_margin_wrapper);
		ImageView fuelLockIcon = (ImageView) findViewById(R.id.icon_fuel_lock);
		tabContainer = (RelativeLayout) findViewById(R.id.tab_container);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// Tabs are inflated, then this activity becomes the listener for selections, and the bus
		// is attached for the controller's callbacks.
		tabController = new TabController(tabLayout, fuelLockIcon);
		tabController.inflateTabs(LayoutInflater.from(this));
		tabController.listener = this;
		tabController.setCallbacks(eventBus);
		overlayView.setOnClickListener(new OverlayClickListener(this));
		// One duration from resources drives every part of both pane animations.
		animationDuration = getResources().getInteger(R.integer.animation_duration_views);
		accountView = (AccountView) findViewById(R.id.LoggedInCardView);
		accountView.setCallbacks(eventBus, new AccountViewCallback(this));
		toolbar = (ToolbarView) findViewById(R.id.AppMainTitleBar);
		toolbar.setAccountView(new ToolbarAccountListener(this));
		if (toolbar != null) {
			a(toolbar.getToolbar());
			r().d(true);
			r().e(true);
		}
		/* Set up PageManager handler. */
		pageManager = new PageManager(this, tabController, toolbar, eventBus);
		String verifyPath = getString(R.string.touch_verify_controller_path);
		String resetPasswordPath = getString(R.string.touch_reset_password_controller_path);
		// Order matters, since handleDeepLink stops at the first handler that accepts the origin.
		deepLinkHandlers = new DeepLinkHandler[] {new TouchVerifyHandler(verifyPath, sessionListener, this),
												  new TouchResetPasswordHandler(resetPasswordPath)};
		// Initialise the sync manager and register for updates via an event listener
		SyncManager.getInstance().register(this);
		// Registering before the first sync means this activity hears the sync's results.
		SyncManager.getInstance().sync();

		updateOffersBadge();
		SessionManager.getInstance().getLoggedInUser();
		// Asks listeners to refresh the fuel price lock voucher state at startup.
		eventBus.post(EventType.RefreshFplVoucherState, this);
		// Fetches any deferred app link from the Facebook SDK; the result goes to
		// DeferredAppLinkHandler.
		com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(this, new DeferredAppLinkHandler(this));
	}

	@Override
	protected void onDestroy() {
		// A running search is cancelled so it cannot call back into a destroyed activity.
		if (nearestStoreTask != null) {
			nearestStoreTask.cancel(true);
			nearestStoreTask = null;
		}
		AppServices.getInstance().shutdown();
		StoreSession.getInstance().clear();
		FragmentCache.reset();
		// Matches the register call in onCreate.
		SyncManager.getInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(MainActivity.class.getSimpleName(), "-- onNewIntent -- ");
		// An intent carrying this flag just finishes the activity without further handling.
		if (intent.getBooleanExtra("EXIT_IMMEDIATELY_FLAG", false)) {
			finish();
			return;
		}
		// Register for events again if they were unregistered
		if (!eventsRegistered) {
			registerEvents();
		}
		handleIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The toolbar's home button follows the same back logic as the device back button.
		if(itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume, which passes 1 while the pane is open and the user is logged in.
		DimensionUtils.setBrightness(this, -1);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (drawerToggle != null) {
			drawerToggle.a();
			throw null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_LOCATION_ID: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0) {
					for (int result : grantResults) {
						// A single denied permission stops the service from starting; it starts
						// only when every result is granted.
						if (result == PackageManager.PERMISSION_DENIED)  {
							return;
						}
					}
					startLocationService();
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Assumes a current fragment exists whenever the activity restarts.
		pageManager.getCurrentFragment().refresh();
		// Restarts the existing service only if permissions still hold; no new service is created
		// here.
		if (locationService != null &&
				PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_FINE_LOCATION)) {
			locationService.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isInstalledFromStore();
		checkOsSupportWarning();
		logLocationState();
		if (accountViewOpen && SessionManager.getInstance().isLoggedIn()) {
			DimensionUtils.setBrightness(this, 1);
		}
    // With no screen displayed yet, fuel lock is the default.
    if (pageManager.getCurrentFragment() == null) {
      showFuelLock();
    }
		// A deep link saved to prefs is handled once and then removed, so it is not repeated on
		// the next resume.
		String extras = AppPrefs.getString("DEEP_LINK_URI");
		if (extras != null && !extras.isEmpty()) {
			handleDeepLink(extras);
			AppPrefs.remove("DEEP_LINK_URI");
		}
		// The pane and toolbar are re-synced with the session on every resume, covering logins and
		// logouts made elsewhere.
		if (SessionManager.getInstance().isLoggedIn()) {
			LoggedInUser user = SessionManager.getInstance().getLoggedInUser();
			if (user != null) {
				showLoggedInAccount(user);
			}
		} else {
			onLoggedOut();
		}
		// A search only runs when no stores are cached.
		if (StoreSession.getInstance().isEmpty()) {
			findNearestStore();
		}
	}

	@Override
	protected void onStart() {
		// The sync runs before super.onStart when the app is returning from the background.
		if (appState.isInBackground()) {
			SyncManager.getInstance().sync();
		}
		super.onStart();
		showTermsAndConditions();
		// A stored onboarding version below 2 means onboarding is not complete; the first start
		// launches it, and a later start in that state finishes the activity.
		if (AppPrefs.getInt("PREFS_ONBOARDING_VERSION_SHOWN", 0) < 2) {
			if (!onboardingShown) {
				onboardingShown = true;
				ModalActivity.start(this, BundleFactory.create(ActivityTag.Onboarding));
			} else {
				finish();
			}
		}
		Fragment currentFrag = pageManager.getCurrentFragment();
		// Logged-out users on the instruction screen get it reloaded with the up icon, and those
		// on the entry screen are sent to fuel lock.
		if (!SessionManager.getInstance().isLoggedIn()) {
			if (currentFrag instanceof FuelLockInstructionFragment) {
				Bundle bundle = BundleFactory.create(ScreenType.FuelLockInstruction, true);
				eventBus.post(EventType.DisplayFragment,  this,bundle);
			} else if (currentFrag instanceof FuelLockEntryFragment) {
				showFuelLockScreen(true);
			}
		}
		requestLocationPermission();
		// Without any known location, the fuel lock start screen cannot continue, so the lock is
		// cancelled and fuel lock is shown.
		if (currentFrag instanceof FuelLockStartFragment &&
				LocationCache.getInstance().getLastLocation() == null) {
			eventBus.post(EventType.FuelLockCancelled);
			Bundle bundle = BundleFactory.create(ScreenType.FuelLock, true);
			eventBus.post(EventType.DisplayFragment,  null,bundle);
		}
		TaskRunner.run(AlertDialogs.get(this), new au.com.syviria.ui.activities.StartupTaskCallback(this));
		// Runs on each start; handleIntent clears the action afterwards, so it only acts once.
		handleIntent(getIntent());
	}

	@Override
	protected void onStop() {
		// Reset the offers sync time unless the window still has focus or a modal screen is shown
		if (!hasWindowFocus() && !ModalActivity.isShown) {
			SyncSettings syncSettings = SyncSettings.getSyncSettings();
			syncSettings.lastOffersSyncDateMills = 0;
			syncSettings.save();
		}
		super.onStop();
		// Removes the listener that updateLayoutListener may have added.
		accountView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		if (locationService != null) {
			locationService.stop();
			// The service is always stopped, but only released once the app is in the background;
			// otherwise onRestart can start it again.
			if (appState.isInBackground()) {
				locationService.release();
			}
		}
	}

	@Override
	protected void onAppExit() {
		// Marks the app as backgrounded before finishing, so onStop also releases the location
		// service.
		appState.setInBackground(true);
		finish();
	}

	@Override
	public void registerEvents() {
		// Every event type registered here is delivered to onAppEvent; the base class registers
		// its own first.
		super.registerEvents();
		pageManager.registerEvents();
		eventBus.register(EventType.StoresSyncSuccess, this);
		eventBus.register(EventType.StoresSyncFailed, this);
		eventBus.register(EventType.FuelSyncSuccess, this);
		eventBus.register(EventType.FuelSyncFailed, this);
		eventBus.register(EventType.AggressiveLocationUpdates, this);
		eventBus.register(EventType.PassiveLocationUpdates, this);
		eventBus.register(EventType.DeviceLocationUpdated, this);
		eventBus.register(EventType.AccountAlreadyVerified, this);
		eventBus.register(EventType.UserLoggedIn, this);
		eventBus.register(EventType.UserLoggedOff, this);
		eventBus.register(EventType.UserLoginFailed, this);
		eventBus.register(EventType.UserLoginTimeout, this);
		eventBus.register(EventType.ToppedUp, this);
		eventBus.register(EventType.AccountViewClosed, this);
		eventBus.register(EventType.AccountViewOpen, this);
		eventBus.register(EventType.ToolbarBackEnabled, this);
		eventBus.register(EventType.ToolbarBackDisabled, this);
		eventBus.register(EventType.UserMessage, this);
		eventBus.register(EventType.DialogMessage, this);
		eventBus.register(EventType.UpdateOffersBadge, this);
		eventBus.register(EventType.FuelLockStarting, this);
		eventBus.register(EventType.FuelLockCancelled, this);
		eventBus.register(EventType.FuelLockStarted, this);
		eventBus.register(EventType.ShowTabs, this);
		eventBus.register(EventType.HideTabs, this);
		eventBus.register(EventType.TokenExpired, this);
		// Checked by onNewIntent and unregisterEvents so that registration and unregistration each
		// happen only once.
		eventsRegistered = true;
	}

	@Override
	public void unregisterEvents() {
		// Guarded, so calling it twice does nothing the second time.
		if (eventsRegistered) {
			pageManager.unregisterEvents();
			eventBus.unregister(this);
			eventsRegistered = false;
		}
	}

	public void findNearestStore() {
		if (storeSearchInProgress) {
			return;
		}
		Log.i(MainActivity.class.getSimpleName(), "Finding nearest store...");
		Log.i(MainActivity.class.getSimpleName(), "------------------------");
		// Any older task is cancelled before a new one starts from the last cached location, which
		// may be null.
		if (nearestStoreTask != null) {
			nearestStoreTask.cancel(true);
			nearestStoreTask = null;
		}
		nearestStoreTask = new NearestStoreTask(new NearestStoreLocator(this));
		nearestStoreTask.execute(LocationCache.getInstance().getLastLocation());
		storeSearchInProgress = true;
	}

	public boolean isOnDetailScreen() {
		Fragment currentFragment = pageManager.getCurrentFragment();
		// True only on the five main tab screens; onTabSelected treats any other screen as a
		// sub-screen.
		boolean isDetailScreen = currentFragment instanceof StoresMapFragment ||
										 currentFragment instanceof FuelLockFragment ||
										 currentFragment instanceof OffersFragment ||
										 currentFragment instanceof SettingsFragment ||
										 currentFragment instanceof OurFuelsFragment;
		return isDetailScreen;
	}

	/**
	 * Helper method to check if the app has been installed from the google play store
	 * @return whether or not the app was installed from the google play store
	 */
	public boolean isInstalledFromStore() {
		// Accepted installer package names; a null installer, as for apps installed outside a
		// store, returns false.
		List<String> validInstaller = new ArrayList<>(Arrays.asList("com.android.vending",
				"com.google.android.feedback"));
		final String installer = getPackageManager().getInstallerPackageName(getPackageName());
		return installer != null && validInstaller.contains(installer);
	}
}
