/*
 * Builds the dependency wiring that MainActivity and its 66 screen fragment classes are injected
 * from, and draws every shared provider out of the DependencyGraph passed to the constructor. The
 * constructor makes one injector provider per screen class and keys them, with five injectors
 * owned by the graph, into a 71-entry injector map that backs androidInjectorProvider. It then
 * builds one construction provider per fragment class and keys them into a 66-entry fragment map.
 * Most fragment providers need that fragment map, and one of them is itself in the map, so two
 * DelegateProvider placeholders stand in for them until the last steps of the constructor fill
 * them in. injectMainActivity rebuilds both maps from the same fields and stores a fragment
 * factory, a view-model factory and an Android injector on the activity, so it must only run on a
 * fully constructed component.
 */
package unnamed;

import au.com.jalreto.broadcastreceivers.UpgradeReceiver;
import au.com.jalreto.service.notification.SyviRiaNotificationService;
import au.com.jalreto.ui.MainActivity;
import au.com.jalreto.ui.WebViewFragment;
import au.com.jalreto.ui.error.ErrorDialogFragment;
import au.com.jalreto.ui.error.ErrorFragment;
import au.com.jalreto.ui.error.ScanningIssuesInstructionsFragment;
import au.com.jalreto.ui.home.HomeFragment;
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment;
import au.com.jalreto.ui.home.fuels.FuelCapReminderFragment;
import au.com.jalreto.ui.home.fuels.FuelLockFragment;
import au.com.jalreto.ui.home.fuels.FuelLockInstructionsFragment;
import au.com.jalreto.ui.home.fuels.FuelPriceFragment;
import au.com.jalreto.ui.home.fuels.FuelPriceLoadingFragment;
import au.com.jalreto.ui.home.fuels.FuelRedeemInstructionsFragment;
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment;
import au.com.jalreto.ui.home.fuels.FuelsFragment;
import au.com.jalreto.ui.home.loyalty.RewardsFragment;
import au.com.jalreto.ui.home.loyalty.activatedrewards.ActivatedRewardFragment;
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment;
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment;
import au.com.jalreto.ui.home.mco.GrabangoPreAuthFailFragment;
import au.com.jalreto.ui.home.mco.GrabangoPreAuthSuccessFragment;
import au.com.jalreto.ui.home.mco.GrabangoShopFragment;
import au.com.jalreto.ui.home.mco.McoFeatureRouterFragment;
import au.com.jalreto.ui.home.mco.McoOptionsFragment;
import au.com.jalreto.ui.home.mco.McoPapErrorFragment;
import au.com.jalreto.ui.home.mco.McoPermissionsFragment;
import au.com.jalreto.ui.home.mco.McoShopFragment;
import au.com.jalreto.ui.home.mco.completeprofile.McoRegisterBiometricsFragment;
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationPaymentMethodsFragment;
import au.com.jalreto.ui.home.mco.registration.CameraFragment;
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment;
import au.com.jalreto.ui.home.mco.registration.McoRegistrationRouterFragment;
import au.com.jalreto.ui.home.mco.registration.SelfieFragment;
import au.com.jalreto.ui.home.offers.ActiveRewardsFragment;
import au.com.jalreto.ui.home.offers.ActiveRewardsFragment_Factory;
import au.com.jalreto.ui.home.offers.BasicOffersFragment;
import au.com.jalreto.ui.home.offers.BasicOffersFragment_Factory;
import au.com.jalreto.ui.home.offers.OffersFragment;
import au.com.jalreto.ui.home.offers.OffersFragment_Factory;
import au.com.jalreto.ui.home.offers.PromotionOffersFragment;
import au.com.jalreto.ui.home.offers.PromotionOffersFragment_Factory;
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment;
import au.com.jalreto.ui.home.pap.PapInstructionsFragment;
import au.com.jalreto.ui.home.pap.PapPreAuthFragment;
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment;
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment;
import au.com.jalreto.ui.home.pap.PapStartFillingFragment;
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment;
import au.com.jalreto.ui.home.settings.ContactUsFragment;
import au.com.jalreto.ui.home.settings.SettingsFragment;
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment;
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment;
import au.com.jalreto.ui.home.settings.account.smsandemail.SmsAndEmailFragment;
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment;
import au.com.jalreto.ui.home.settings.feedback.FeedbackSuccessFragment;
import au.com.jalreto.ui.home.settings.helpandsupport.HelpAndSupportFragment;
import au.com.jalreto.ui.home.settings.paymentmethods.SettingsPaymentMethodsFragment;
import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment;
import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment;
import au.com.jalreto.ui.home.settings.payngo.PaynGoOrdersFragment;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment;
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment;
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment;
import au.com.jalreto.ui.notification.NotificationFragment;
import au.com.jalreto.ui.notification.RatingDialogFragment;
import au.com.jalreto.ui.quicktour.QuickTourFragment;
import au.com.jalreto.ui.start.auth.MSALAuthFragment;
import au.com.jalreto.ui.start.landing.LandingFragment;
import au.com.jalreto.ui.start.termsconds.TermsCondFragment;
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment;
import au.com.jalreto.ui.test.TestActivity;

import java.util.LinkedHashMap;

/**
 * Implements AppComponent by keeping every provider as a public final field, each assigned once in
 * the constructor. The fields are then read by injectMainActivity and are also reachable through
 * the reference to this object that every switching provider is given. Because the fields are
 * final and most later steps read them by simple name, Java refuses to compile any step that uses
 * a field above the line that assigns it, which keeps the construction order below enforced.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Refers to this same instance. Java runs field initializers after the superclass constructor
   * and before the constructor body, so this field is already set when the constructor starts
   * handing this object to the switching providers.
   */
  public final AppComponentImpl appComponentImpl = this;
  /**
   * Parent graph given by the caller. The view-model factory, shared state, shared service,
   * profile and every feature dependency below are read from it, as are the five injectors at the
   * head of the injector map, and injectMainActivity reads it again on each call.
   */
  public final DependencyGraph appComponent;
  /**
   * Empty placeholder for the QuickTourFragment construction provider. It is put into the fragment
   * map while it has no delegate, and it only gets one on the constructor's final line, because
   * the factory behind it takes fragmentMapProvider, which is filled just before.
   */
  public final DelegateProvider quickTourFragmentProvider;
  /**
   * Empty placeholder for the whole class-to-provider fragment map. 60 of the 66 map values were
   * built holding this object, while the map itself holds those same values, so it can only
   * receive its delegate once the map is assembled.
   */
  public final DelegateProvider fragmentMapProvider;
  /**
   * Injector providers, one per screen class, each a switching provider given this component and
   * an integer. The integers cover 0 to 29 across the 30 SwitchingProviderA fields, 0 to 29 across
   * the 30 SwitchingProviderB fields and 0 to 5 across the 6 SwitchingProviderC fields, with no
   * repeat inside one class: 66 in all, one for each screen entry of the injector map.
   */
  public final SwitchingProviderA quickTourInjectorProvider;
  public final SwitchingProviderA landingInjectorProvider;
  public final SwitchingProviderB msalAuthInjectorProvider;
  public final SwitchingProviderB termsCondInjectorProvider;
  public final SwitchingProviderB termsCondLoadingInjectorProvider;
  public final SwitchingProviderC webViewInjectorProvider;
  public final SwitchingProviderC notificationInjectorProvider;
  public final SwitchingProviderC offersInjectorProvider;
  public final SwitchingProviderC basicOffersInjectorProvider;
  public final SwitchingProviderA activeRewardsInjectorProvider;
  public final SwitchingProviderA promotionOffersInjectorProvider;
  public final SwitchingProviderA fuelsInjectorProvider;
  public final SwitchingProviderA settingsInjectorProvider;
  public final SwitchingProviderA smsAndEmailInjectorProvider;
  public final SwitchingProviderA addCardInjectorProvider;
  public final SwitchingProviderA fuelTypeInjectorProvider;
  public final SwitchingProviderA loyaltyCardInjectorProvider;
  public final SwitchingProviderA scanningIssuesInstructionsInjectorProvider;
  public final SwitchingProviderA fuelPriceLoadingInjectorProvider;
  public final SwitchingProviderA fuelLockInstructionsInjectorProvider;
  public final SwitchingProviderA fuelRedeemInstructionsInjectorProvider;
  public final SwitchingProviderA fuelCapReminderInjectorProvider;
  public final SwitchingProviderA fuelPriceInjectorProvider;
  public final SwitchingProviderA fuelLockInjectorProvider;
  public final SwitchingProviderA fuelSavingDialogInjectorProvider;
  public final SwitchingProviderA ratingDialogInjectorProvider;
  public final SwitchingProviderA rewardsInjectorProvider;
  public final SwitchingProviderA activatedRewardInjectorProvider;
  public final SwitchingProviderA rewardSelectionInjectorProvider;
  public final SwitchingProviderA offerRewardDetailsInjectorProvider;
  public final SwitchingProviderA contactUsInjectorProvider;
  public final SwitchingProviderA feedbackInjectorProvider;
  public final SwitchingProviderA feedbackSuccessInjectorProvider;
  public final SwitchingProviderA velocityInjectorProvider;
  public final SwitchingProviderA corporateLinkInjectorProvider;
  public final SwitchingProviderA storeLocatorInjectorProvider;
  public final SwitchingProviderA errorInjectorProvider;
  public final SwitchingProviderB errorDialogInjectorProvider;
  public final SwitchingProviderB homeInjectorProvider;
  public final SwitchingProviderB mcoRegistrationPaymentMethodsInjectorProvider;
  public final SwitchingProviderB googlePayInjectorProvider;
  public final SwitchingProviderB mcoRegistrationRouterInjectorProvider;
  public final SwitchingProviderB selfieInjectorProvider;
  public final SwitchingProviderB cameraInjectorProvider;
  public final SwitchingProviderB mcoRegisterBiometricsInjectorProvider;
  public final SwitchingProviderB mcoPermissionsInjectorProvider;
  public final SwitchingProviderB mcoShopInjectorProvider;
  public final SwitchingProviderB grabangoShopInjectorProvider;
  public final SwitchingProviderB settingsPaymentMethodsInjectorProvider;
  public final SwitchingProviderB helpAndSupportInjectorProvider;
  public final SwitchingProviderB accountAndSettingsInjectorProvider;
  public final SwitchingProviderB paynGoOrdersInjectorProvider;
  public final SwitchingProviderB mobileNumberVerificationInjectorProvider;
  public final SwitchingProviderB mcoFeatureRouterInjectorProvider;
  public final SwitchingProviderB mcoRegistrationInjectorProvider;
  public final SwitchingProviderB mcoOptionsInjectorProvider;
  public final SwitchingProviderB mcoPapErrorInjectorProvider;
  public final SwitchingProviderB papInstructionsInjectorProvider;
  public final SwitchingProviderB papSelectPumpInjectorProvider;
  public final SwitchingProviderB papPreAuthInjectorProvider;
  public final SwitchingProviderB papSelectAmountInjectorProvider;
  public final SwitchingProviderB papStartFillingInjectorProvider;
  public final SwitchingProviderB papDriveAwayInjectorProvider;
  public final SwitchingProviderB papTrxDetailInjectorProvider;
  public final SwitchingProviderC grabangoPreAuthSuccessInjectorProvider;
  public final SwitchingProviderC grabangoPreAuthFailInjectorProvider;
  /**
   * Built from the 71-entry injector map. Every fragment provider that takes an Android injector
   * is handed this one field, so it is assigned before the first fragment provider and never
   * replaced.
   */
  public final TwoDependencyFactory androidInjectorProvider;
  /**
   * Construction providers that become the 66 values of the fragment map. Each numbered class name
   * matches the count of providers its constructor takes ahead of the trailing integer; for
   * example, SixDependencyFactory is given six providers and then one integer.
   */
  public final SixDependencyFactory landingFragmentProvider;
  public final EightDependencyFactory msalAuthFragmentProvider;
  public final SevenDependencyFactory termsCondFragmentProvider;
  public final SixDependencyFactory termsCondLoadingFragmentProvider;
  public final FiveDependencyFactory webViewFragmentProvider;
  public final FiveDependencyFactory notificationFragmentProvider;
  /**
   * The four offers-area fragments are built through their own static create methods rather than
   * the numbered factory classes. They still receive the same graph providers plus
   * fragmentMapProvider and androidInjectorProvider.
   */
  public final OffersFragment_Factory offersFragmentFactory;
  public final BasicOffersFragment_Factory basicOffersFragmentFactory;
  public final ActiveRewardsFragment_Factory activeRewardsFragmentFactory;
  public final PromotionOffersFragment_Factory promotionOffersFragmentFactory;
  /**
   * Helper built from the graph's instance source and source provider. It is not a fragment-map
   * value, but the fuels, fuel-price-loading and store-locator providers and the store-locator
   * helper all take it, so it is assigned before all of them.
   */
  public final TwoDependencyFactory fuelSupportProvider;
  public final EightDependencyFactory fuelsFragmentProvider;
  public final FiveDependencyFactory fuelCapReminderFragmentProvider;
  public final FiveDependencyFactory settingsFragmentProvider;
  public final FourDependencyFactory smsAndEmailFragmentProvider;
  public final FiveDependencyFactory addCardFragmentProvider;
  /**
   * Takes only the view-model factory. It is one of the six fragment-map values built without
   * fragmentMapProvider or androidInjectorProvider.
   */
  public final SingleDependencyFactory fuelTypeFragmentProvider;
  public final FiveDependencyFactory loyaltyCardFragmentProvider;
  public final SevenDependencyFactory fuelPriceLoadingFragmentProvider;
  public final SixDependencyFactory fuelPriceFragmentProvider;
  public final FiveDependencyFactory fuelLockFragmentProvider;
  public final FourDependencyFactory fuelLockInstructionsFragmentProvider;
  public final FourDependencyFactory fuelRedeemInstructionsFragmentProvider;
  public final SingleDependencyFactory fuelSavingDialogFragmentProvider;
  public final TwoDependencyFactory ratingDialogFragmentProvider;
  public final SevenDependencyFactory rewardsFragmentProvider;
  public final FourDependencyFactory activatedRewardFragmentProvider;
  public final FiveDependencyFactory rewardSelectionFragmentProvider;
  public final SevenDependencyFactory offerRewardDetailsFragmentProvider;
  public final FiveDependencyFactory contactUsFragmentProvider;
  public final SixDependencyFactory feedbackFragmentProvider;
  public final ThreeDependencyFactory feedbackSuccessFragmentProvider;
  public final SixDependencyFactory velocityFragmentProvider;
  public final FiveDependencyFactory corporateLinkFragmentProvider;
  public final SevenDependencyFactory storeLocatorFragmentProvider;
  public final SingleDependencyFactory errorFragmentProvider;
  public final SingleDependencyFactory scanningIssuesInstructionsFragmentProvider;
  public final SingleDependencyFactory errorDialogFragmentProvider;
  public final EightDependencyFactory homeFragmentProvider;
  public final FourDependencyFactory mcoRegistrationPaymentMethodsFragmentProvider;
  public final FiveDependencyFactory googlePayFragmentProvider;
  public final FourDependencyFactory mcoRegistrationRouterFragmentProvider;
  public final FiveDependencyFactory selfieFragmentProvider;
  public final FourDependencyFactory cameraFragmentProvider;
  public final FiveDependencyFactory mcoRegisterBiometricsFragmentProvider;
  /**
   * Helper shared by the Mco permissions, options and Pap-error fragment providers. It is not
   * itself a map value, and it wraps the graph's permissions dependency and support together with
   * one permissions wrapper made in the constructor.
   */
  public final FourDependencyFactory mcoHelperProvider;
  public final SevenDependencyFactory mcoPermissionsFragmentProvider;
  public final SevenDependencyFactory mcoShopFragmentProvider;
  public final SevenDependencyFactory grabangoShopFragmentProvider;
  public final FiveDependencyFactory settingsPaymentMethodsFragmentProvider;
  public final SixDependencyFactory accountAndSettingsFragmentProvider;
  public final FiveDependencyFactory helpAndSupportFragmentProvider;
  public final FourDependencyFactory paynGoOrdersFragmentProvider;
  public final FourDependencyFactory mobileNumberVerificationFragmentProvider;
  public final FourDependencyFactory mcoFeatureRouterFragmentProvider;
  public final FourDependencyFactory mcoRegistrationFragmentProvider;
  public final SevenDependencyFactory mcoOptionsFragmentProvider;
  public final SevenDependencyFactory mcoPapErrorFragmentProvider;
  public final SixDependencyFactory papInstructionsFragmentProvider;
  public final SixDependencyFactory papSelectPumpFragmentProvider;
  /**
   * Helper built from the profile provider alone. The Pap pre-auth and start-filling fragment
   * providers take it, and both of them also take the profile provider directly.
   */
  public final SingleDependencyFactory papSupportProvider;
  public final SevenDependencyFactory papPreAuthFragmentProvider;
  public final FiveDependencyFactory papSelectAmountFragmentProvider;
  public final EightDependencyFactory papStartFillingFragmentProvider;
  public final FiveDependencyFactory papDriveAwayFragmentProvider;
  public final FiveDependencyFactory papTrxDetailFragmentProvider;
  public final FourDependencyFactory grabangoPreAuthSuccessFragmentProvider;
  public final FourDependencyFactory grabangoPreAuthFailFragmentProvider;

  /**
   * Builds everything in dependency order. It stores the graph, creates the two placeholders,
   * makes the injector providers, the injector map and androidInjectorProvider, then the helpers
   * and fragment providers, then the fragment map, and finally fills both placeholders. A new
   * fragment provider has to go below androidInjectorProvider and below any helper it takes, or
   * the file will not compile.
   */
  public AppComponentImpl(DependencyGraph appComponent) {
    // Stored before anything else, because the injector-map section and every later section read
    // graph providers through this field.
    this.appComponent = appComponent;
    // Created empty because the providers that will stand behind them need these very objects as
    // arguments. Java offers no way to assign a final field twice, so the placeholders are filled
    // later through setDelegate instead of being reassigned.
    quickTourFragmentProvider = new DelegateProvider();
    fragmentMapProvider = new DelegateProvider();
    // Each injector provider receives this component while most of its fields are still
    // unassigned. Under Java's rules, any field read through that reference before the constructor
    // returns yields null for fields assigned further down.
    quickTourInjectorProvider = new SwitchingProviderA(this, 10);
    landingInjectorProvider = new SwitchingProviderA(this, 21);
    // Assignment order follows the map keys, not the integers. This SwitchingProviderB gets 2,
    // while the ones given 0 and 1 are only created further down, next to the error-dialog and
    // home keys.
    msalAuthInjectorProvider = new SwitchingProviderB(this, 2);
    termsCondInjectorProvider = new SwitchingProviderB(this, 13);
    termsCondLoadingInjectorProvider = new SwitchingProviderB(this, 24);
    webViewInjectorProvider = new SwitchingProviderC(this, 2);
    notificationInjectorProvider = new SwitchingProviderC(this, 3);
    offersInjectorProvider = new SwitchingProviderC(this, 4);
    basicOffersInjectorProvider = new SwitchingProviderC(this, 5);
    // The offers-area injectors in SwitchingProviderA start at 0, even though quick tour and
    // landing, assigned above, use 10 and 21 of the same class.
    activeRewardsInjectorProvider = new SwitchingProviderA(this, 0);
    promotionOffersInjectorProvider = new SwitchingProviderA(this, 1);
    fuelsInjectorProvider = new SwitchingProviderA(this, 2);
    settingsInjectorProvider = new SwitchingProviderA(this, 3);
    smsAndEmailInjectorProvider = new SwitchingProviderA(this, 4);
    addCardInjectorProvider = new SwitchingProviderA(this, 5);
    fuelTypeInjectorProvider = new SwitchingProviderA(this, 6);
    loyaltyCardInjectorProvider = new SwitchingProviderA(this, 7);
    scanningIssuesInstructionsInjectorProvider = new SwitchingProviderA(this, 8);
    fuelPriceLoadingInjectorProvider = new SwitchingProviderA(this, 9);
    fuelLockInstructionsInjectorProvider = new SwitchingProviderA(this, 11);
    fuelRedeemInstructionsInjectorProvider = new SwitchingProviderA(this, 12);
    fuelCapReminderInjectorProvider = new SwitchingProviderA(this, 13);
    fuelPriceInjectorProvider = new SwitchingProviderA(this, 14);
    fuelLockInjectorProvider = new SwitchingProviderA(this, 15);
    fuelSavingDialogInjectorProvider = new SwitchingProviderA(this, 16);
    ratingDialogInjectorProvider = new SwitchingProviderA(this, 17);
    rewardsInjectorProvider = new SwitchingProviderA(this, 18);
    activatedRewardInjectorProvider = new SwitchingProviderA(this, 19);
    rewardSelectionInjectorProvider = new SwitchingProviderA(this, 20);
    offerRewardDetailsInjectorProvider = new SwitchingProviderA(this, 22);
    contactUsInjectorProvider = new SwitchingProviderA(this, 23);
    feedbackInjectorProvider = new SwitchingProviderA(this, 24);
    feedbackSuccessInjectorProvider = new SwitchingProviderA(this, 25);
    velocityInjectorProvider = new SwitchingProviderA(this, 26);
    corporateLinkInjectorProvider = new SwitchingProviderA(this, 27);
    storeLocatorInjectorProvider = new SwitchingProviderA(this, 28);
    errorInjectorProvider = new SwitchingProviderA(this, 29);
    // The SwitchingProviderB run fills every value from 0 to 29 except 2, 13 and 24, which the
    // three start-flow injectors above already hold.
    errorDialogInjectorProvider = new SwitchingProviderB(this, 0);
    homeInjectorProvider = new SwitchingProviderB(this, 1);
    mcoRegistrationPaymentMethodsInjectorProvider = new SwitchingProviderB(this, 3);
    googlePayInjectorProvider = new SwitchingProviderB(this, 4);
    mcoRegistrationRouterInjectorProvider = new SwitchingProviderB(this, 5);
    selfieInjectorProvider = new SwitchingProviderB(this, 6);
    cameraInjectorProvider = new SwitchingProviderB(this, 7);
    mcoRegisterBiometricsInjectorProvider = new SwitchingProviderB(this, 8);
    mcoPermissionsInjectorProvider = new SwitchingProviderB(this, 9);
    mcoShopInjectorProvider = new SwitchingProviderB(this, 10);
    grabangoShopInjectorProvider = new SwitchingProviderB(this, 11);
    settingsPaymentMethodsInjectorProvider = new SwitchingProviderB(this, 12);
    helpAndSupportInjectorProvider = new SwitchingProviderB(this, 14);
    accountAndSettingsInjectorProvider = new SwitchingProviderB(this, 15);
    paynGoOrdersInjectorProvider = new SwitchingProviderB(this, 16);
    mobileNumberVerificationInjectorProvider = new SwitchingProviderB(this, 17);
    mcoFeatureRouterInjectorProvider = new SwitchingProviderB(this, 18);
    mcoRegistrationInjectorProvider = new SwitchingProviderB(this, 19);
    mcoOptionsInjectorProvider = new SwitchingProviderB(this, 20);
    mcoPapErrorInjectorProvider = new SwitchingProviderB(this, 21);
    papInstructionsInjectorProvider = new SwitchingProviderB(this, 22);
    papSelectPumpInjectorProvider = new SwitchingProviderB(this, 23);
    papPreAuthInjectorProvider = new SwitchingProviderB(this, 25);
    papSelectAmountInjectorProvider = new SwitchingProviderB(this, 26);
    papStartFillingInjectorProvider = new SwitchingProviderB(this, 27);
    papDriveAwayInjectorProvider = new SwitchingProviderB(this, 28);
    papTrxDetailInjectorProvider = new SwitchingProviderB(this, 29);
    // The two pre-auth result injectors take SwitchingProviderC 0 and 1, which completes the C
    // range with the web-view, notification and offers injectors above at 2 to 5.
    grabangoPreAuthSuccessInjectorProvider = new SwitchingProviderC(this, 0);
    grabangoPreAuthFailInjectorProvider = new SwitchingProviderC(this, 1);
    // Sized for 71 entries: the five graph-owned injectors for the test activity, main activity,
    // notification service, upgrade receiver and background job, plus the 66 screen injectors that
    // follow.
    ProviderMapBuilder injectorMapBuilder = new ProviderMapBuilder(71);
    // The test-activity class is held in a local only so it can serve as the first key.
    // injectMainActivity uses the same class literal in the same first position.
    Class<TestActivity> testActivityClass = TestActivity.class;
    // graph here and graph2, graph3 and graph4 below all read this.appComponent, so they are one
    // object. The extra locals only split the constructor into sections, and a value read from any
    // of them is the same graph field.
    DependencyGraph graph = this.appComponent;
    // The first five keys map to injectors that live on the parent graph, not on this component.
    // Only the 66 screen entries after them use the switching-provider fields created above.
    injectorMapBuilder.put(testActivityClass, graph.testActivityInjectorProvider);
    injectorMapBuilder.put(MainActivity.class, graph.mainActivityInjectorProvider);
    injectorMapBuilder.put(SyviRiaNotificationService.class, graph.notificationServiceInjectorProvider);
    injectorMapBuilder.put(UpgradeReceiver.class, graph.upgradeReceiverInjectorProvider);
    injectorMapBuilder.put(BackgroundJobMarker.class, graph.backgroundJobInjectorProvider);
    // From here each screen class maps to its own injector field. The same 66 pairs appear again
    // in injectMainActivity, so a new screen has to be added in both places, and the 71 size
    // literals in both places have to grow with it.
    injectorMapBuilder.put(QuickTourFragment.class, quickTourInjectorProvider);
    injectorMapBuilder.put(LandingFragment.class, landingInjectorProvider);
    injectorMapBuilder.put(MSALAuthFragment.class, msalAuthInjectorProvider);
    injectorMapBuilder.put(TermsCondFragment.class, termsCondInjectorProvider);
    injectorMapBuilder.put(TermsCondLoadingFragment.class, termsCondLoadingInjectorProvider);
    injectorMapBuilder.put(WebViewFragment.class, webViewInjectorProvider);
    injectorMapBuilder.put(NotificationFragment.class, notificationInjectorProvider);
    injectorMapBuilder.put(OffersFragment.class, offersInjectorProvider);
    injectorMapBuilder.put(BasicOffersFragment.class, basicOffersInjectorProvider);
    injectorMapBuilder.put(ActiveRewardsFragment.class, activeRewardsInjectorProvider);
    injectorMapBuilder.put(PromotionOffersFragment.class, promotionOffersInjectorProvider);
    injectorMapBuilder.put(FuelsFragment.class, fuelsInjectorProvider);
    injectorMapBuilder.put(SettingsFragment.class, settingsInjectorProvider);
    injectorMapBuilder.put(SmsAndEmailFragment.class, smsAndEmailInjectorProvider);
    injectorMapBuilder.put(AddCardFragment.class, addCardInjectorProvider);
    injectorMapBuilder.put(FuelTypeFragment.class, fuelTypeInjectorProvider);
    injectorMapBuilder.put(LoyaltyCardFragment.class, loyaltyCardInjectorProvider);
    injectorMapBuilder.put(ScanningIssuesInstructionsFragment.class, scanningIssuesInstructionsInjectorProvider);
    injectorMapBuilder.put(FuelPriceLoadingFragment.class, fuelPriceLoadingInjectorProvider);
    injectorMapBuilder.put(FuelLockInstructionsFragment.class, fuelLockInstructionsInjectorProvider);
    injectorMapBuilder.put(FuelRedeemInstructionsFragment.class, fuelRedeemInstructionsInjectorProvider);
    injectorMapBuilder.put(FuelCapReminderFragment.class, fuelCapReminderInjectorProvider);
    injectorMapBuilder.put(FuelPriceFragment.class, fuelPriceInjectorProvider);
    injectorMapBuilder.put(FuelLockFragment.class, fuelLockInjectorProvider);
    injectorMapBuilder.put(FuelSavingDialogFragment.class, fuelSavingDialogInjectorProvider);
    injectorMapBuilder.put(RatingDialogFragment.class, ratingDialogInjectorProvider);
    injectorMapBuilder.put(RewardsFragment.class, rewardsInjectorProvider);
    injectorMapBuilder.put(ActivatedRewardFragment.class, activatedRewardInjectorProvider);
    injectorMapBuilder.put(RewardSelectionFragment.class, rewardSelectionInjectorProvider);
    injectorMapBuilder.put(OfferRewardDetailsFragment.class, offerRewardDetailsInjectorProvider);
    injectorMapBuilder.put(ContactUsFragment.class, contactUsInjectorProvider);
    injectorMapBuilder.put(FeedbackFragment.class, feedbackInjectorProvider);
    injectorMapBuilder.put(FeedbackSuccessFragment.class, feedbackSuccessInjectorProvider);
    injectorMapBuilder.put(VelocityFragment.class, velocityInjectorProvider);
    injectorMapBuilder.put(CorporateLinkFragment.class, corporateLinkInjectorProvider);
    injectorMapBuilder.put(StoreLocatorFragment.class, storeLocatorInjectorProvider);
    injectorMapBuilder.put(ErrorFragment.class, errorInjectorProvider);
    injectorMapBuilder.put(ErrorDialogFragment.class, errorDialogInjectorProvider);
    injectorMapBuilder.put(HomeFragment.class, homeInjectorProvider);
    injectorMapBuilder.put(McoRegistrationPaymentMethodsFragment.class, mcoRegistrationPaymentMethodsInjectorProvider);
    injectorMapBuilder.put(GooglePayFragment.class, googlePayInjectorProvider);
    injectorMapBuilder.put(McoRegistrationRouterFragment.class, mcoRegistrationRouterInjectorProvider);
    injectorMapBuilder.put(SelfieFragment.class, selfieInjectorProvider);
    injectorMapBuilder.put(CameraFragment.class, cameraInjectorProvider);
    injectorMapBuilder.put(McoRegisterBiometricsFragment.class, mcoRegisterBiometricsInjectorProvider);
    injectorMapBuilder.put(McoPermissionsFragment.class, mcoPermissionsInjectorProvider);
    injectorMapBuilder.put(McoShopFragment.class, mcoShopInjectorProvider);
    injectorMapBuilder.put(GrabangoShopFragment.class, grabangoShopInjectorProvider);
    injectorMapBuilder.put(SettingsPaymentMethodsFragment.class, settingsPaymentMethodsInjectorProvider);
    injectorMapBuilder.put(HelpAndSupportFragment.class, helpAndSupportInjectorProvider);
    injectorMapBuilder.put(AccountAndSettingsFragment.class, accountAndSettingsInjectorProvider);
    injectorMapBuilder.put(PaynGoOrdersFragment.class, paynGoOrdersInjectorProvider);
    injectorMapBuilder.put(MobileNumberVerificationFragment.class, mobileNumberVerificationInjectorProvider);
    injectorMapBuilder.put(McoFeatureRouterFragment.class, mcoFeatureRouterInjectorProvider);
    injectorMapBuilder.put(McoRegistrationFragment.class, mcoRegistrationInjectorProvider);
    injectorMapBuilder.put(McoOptionsFragment.class, mcoOptionsInjectorProvider);
    injectorMapBuilder.put(McoPapErrorFragment.class, mcoPapErrorInjectorProvider);
    injectorMapBuilder.put(PapInstructionsFragment.class, papInstructionsInjectorProvider);
    injectorMapBuilder.put(PapSelectPumpFragment.class, papSelectPumpInjectorProvider);
    injectorMapBuilder.put(PapPreAuthFragment.class, papPreAuthInjectorProvider);
    injectorMapBuilder.put(PapSelectAmountFragment.class, papSelectAmountInjectorProvider);
    injectorMapBuilder.put(PapStartFillingFragment.class, papStartFillingInjectorProvider);
    injectorMapBuilder.put(PapDriveAwayFragment.class, papDriveAwayInjectorProvider);
    injectorMapBuilder.put(PapTrxDetailFragment.class, papTrxDetailInjectorProvider);
    injectorMapBuilder.put(GrabangoPreAuthSuccessFragment.class, grabangoPreAuthSuccessInjectorProvider);
    injectorMapBuilder.put(GrabangoPreAuthFailFragment.class, grabangoPreAuthFailInjectorProvider);
    // The builder's map is handed to ProviderMap as a LinkedHashMap, a type that keeps insertion
    // order, so the order of the put calls above is the map's iteration order.
    ProviderMap injectorMap = new ProviderMap((LinkedHashMap) injectorMapBuilder.map);
    // The second argument for androidInjectorProvider. In the matching position injectMainActivity
    // passes ImmutableMapping.EMPTY to AndroidInjector2, so the two injectors are not built from
    // identical inputs.
    InstanceProvider sharedInstance = SharedInstances.instance;
    // Assigned here, ahead of every fragment provider, because 60 of the 66 fragment-map values
    // take it. The later sections either read it by simple name or copy it into an
    // androidInjectorN local first.
    androidInjectorProvider = new TwoDependencyFactory(injectorMap, sharedInstance, 13);
    // The locals read here are reused by the start-flow providers that follow, so sharedState,
    // fragmentMap and viewModelFactory feed the landing, auth and terms-conditions providers
    // alike.
    ScopedProvider sharedService = graph.sharedServiceProvider;
    LazyProvider sharedState = graph.sharedStateProvider;
    DelegateProvider fragmentMap = fragmentMapProvider;
    ScopedProvider viewModelFactory = graph.viewModelFactoryProvider;
    SharedProvider landingDependency = graph.landingDependencyProvider;
    // Positions of the six providers: shared service, shared state, fragment-map placeholder,
    // view-model factory, androidInjectorProvider and the landing dependency, then the integer.
    // The landing dependency is read only here.
    landingFragmentProvider = new SixDependencyFactory(sharedService, sharedState, fragmentMap, viewModelFactory, androidInjectorProvider, landingDependency, 14);
    ProviderWrapper termsDependency = graph.termsDependencyProvider;
    // Only msalAuthFragmentProvider takes the terms dependency through this extra ProviderWrapper.
    // The terms-conditions and web-view providers take graph.termsDependencyProvider directly.
    ProviderWrapper wrappedTermsDependency = new ProviderWrapper(termsDependency, 20);
    // Stateless factories come from static instance fields, so every provider that takes one is
    // given that single shared object rather than its own.
    StatelessFactory authFactory = AuthStatelessFactory.instance;
    LazyProvider authDependency = graph.authDependencyProvider;
    ProviderWrapper authConfig = graph.authConfigProvider;
    // Eight providers in all: four shared ones (state, fragment map, view-model factory,
    // injector), then the stateless auth factory, the auth dependency, the wrapped terms
    // dependency and the auth config.
    msalAuthFragmentProvider = new EightDependencyFactory(sharedState, fragmentMap, viewModelFactory, androidInjectorProvider, authFactory, authDependency, wrappedTermsDependency, authConfig, 3);
    SingleDependencyFactory profile = graph.profileProvider;
    // Same SevenDependencyFactory class as the rewards and Pap pre-auth providers, but here the
    // profile comes first and the view-model factory second. Positions of the same dependency
    // differ between instances of one class, so an argument list cannot be copied from a
    // neighbouring line.
    termsCondFragmentProvider = new SevenDependencyFactory(profile, viewModelFactory, termsDependency, sharedService, sharedState, fragmentMap, androidInjectorProvider, 17);
    // Takes the same dependencies as the previous line minus the terms dependency, in yet another
    // order: view-model factory first, then profile.
    termsCondLoadingFragmentProvider = new SixDependencyFactory(viewModelFactory, profile, sharedService, sharedState, fragmentMap, androidInjectorProvider, 15);
    // Second section. viewModelFactory2, sharedState2 and the rest are the same graph fields read
    // again, and fragmentMap2 and androidInjector2 are aliases of this component's fields.
    DependencyGraph graph2 = this.appComponent;
    ScopedProvider viewModelFactory2 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState2 = graph2.sharedStateProvider;
    DelegateProvider fragmentMap2 = fragmentMapProvider;
    TwoDependencyFactory androidInjector2 = androidInjectorProvider;
    ProviderWrapper termsDependency2 = graph2.termsDependencyProvider;
    // The web-view provider takes the terms dependency unwrapped, unlike the auth provider above.
    webViewFragmentProvider = new FiveDependencyFactory(viewModelFactory2, sharedState2, fragmentMap2, androidInjector2, termsDependency2, 2);
    // Kept in a local because papStartFillingFragmentProvider, near the end of the constructor,
    // takes the same stateless instance as the notification provider.
    StatelessFactory notificationFactory = NotificationStatelessFactory.instance;
    notificationFragmentProvider = new FiveDependencyFactory(viewModelFactory2, notificationFactory, sharedState2, fragmentMap2, androidInjector2, 27);
    // offersFragmentFactory is given the graph2 locals, while the next three factories read graph2
    // fields and this component's fields directly; both forms name the same objects.
    offersFragmentFactory = OffersFragment_Factory.create(viewModelFactory2, graph2.offersDependencyProvider, graph2.sharedServiceProvider, sharedState2, fragmentMap2, androidInjector2);
    basicOffersFragmentFactory = BasicOffersFragment_Factory.create(graph2.viewModelFactoryProvider, graph2.offersDependencyProvider, graph2.sharedServiceProvider, graph2.sharedStateProvider, fragmentMapProvider, androidInjectorProvider);
    // The active-rewards factory is the only one of the four offers-area factories that takes
    // neither the offers dependency nor the shared service.
    activeRewardsFragmentFactory = ActiveRewardsFragment_Factory.create(graph2.viewModelFactoryProvider, graph2.sharedStateProvider, fragmentMapProvider, androidInjectorProvider);
    promotionOffersFragmentFactory = PromotionOffersFragment_Factory.create(graph2.viewModelFactoryProvider, graph2.sharedServiceProvider, graph2.offersDependencyProvider, graph2.sharedStateProvider, fragmentMapProvider, androidInjectorProvider);
    InstanceProvider instanceSource = graph2.instanceSource;
    SourceProvider source = graph2.sourceProvider;
    // Built just before its first user on the next lines. The store-locator provider later takes
    // it twice, once directly and once inside storeLocatorHelper.
    fuelSupportProvider = new TwoDependencyFactory(instanceSource, source, 11);
    ScopedProvider viewModelFactory3 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService2 = graph2.sharedServiceProvider;
    // This local stays in scope for the rest of the constructor, because besides the fuels and
    // fuel-price-loading providers, the Mco permissions, options and Pap-error providers also take
    // it.
    StatelessFactory fuelFactory = FuelStatelessFactory.instance;
    LazyProvider sharedState3 = graph2.sharedStateProvider;
    ProviderWrapper fuelDependency = graph2.fuelDependencyProvider;
    // Eight providers, including fuelSupportProvider, the fuel stateless factory and the fuel
    // dependency. It is the only fragment provider that takes both fuelSupportProvider and the
    // fuel dependency.
    fuelsFragmentProvider = new EightDependencyFactory(viewModelFactory3, sharedService2, fuelSupportProvider, fuelFactory, sharedState3, fragmentMapProvider, androidInjectorProvider, fuelDependency, 1);
    ScopedProvider viewModelFactory4 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState4 = graph2.sharedStateProvider;
    DelegateProvider fragmentMap3 = fragmentMapProvider;
    TwoDependencyFactory androidInjector3 = androidInjectorProvider;
    ProviderWrapper fuelDependency2 = graph2.fuelDependencyProvider;
    // Five providers, in the order view-model factory, shared state, fragment map, injector, fuel
    // dependency.
    fuelCapReminderFragmentProvider = new FiveDependencyFactory(viewModelFactory4, sharedState4, fragmentMap3, androidInjector3, fuelDependency2, 5);
    ScopedProvider sharedService3 = graph2.sharedServiceProvider;
    // Reuses the fuel-cap locals for the view-model factory, state, fragment map and injector, and
    // adds only the shared service in second position.
    settingsFragmentProvider = new FiveDependencyFactory(viewModelFactory4, sharedService3, sharedState4, fragmentMap3, androidInjector3, 21);
    ScopedProvider viewModelFactory5 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState5 = graph2.sharedStateProvider;
    DelegateProvider fragmentMap4 = fragmentMapProvider;
    TwoDependencyFactory androidInjector4 = androidInjectorProvider;
    // The plain four-provider shape: view-model factory, shared state, fragment map and injector.
    // Many later providers repeat it and differ only in the integer.
    smsAndEmailFragmentProvider = new FourDependencyFactory(viewModelFactory5, sharedState5, fragmentMap4, androidInjector4, 20);
    // The payment dependency is taken by seven providers: add card, Google Pay, selfie, the two
    // shop fragments, settings payment methods and Pap pre-auth.
    LazyProvider paymentDependency = graph2.paymentDependencyProvider;
    addCardFragmentProvider = new FiveDependencyFactory(viewModelFactory5, paymentDependency, sharedState5, fragmentMap4, androidInjector4, 25);
    // Gets only the view-model factory. The same holds for the fuel-saving dialog, error,
    // scanning-issues and error-dialog providers, while the rating dialog adds just the shared
    // service.
    fuelTypeFragmentProvider = new SingleDependencyFactory(viewModelFactory5, 24);
    ScopedProvider sharedService4 = graph2.sharedServiceProvider;
    loyaltyCardFragmentProvider = new FiveDependencyFactory(viewModelFactory5, sharedService4, sharedState5, fragmentMap4, androidInjector4, 3);
    // Second user of both fuelSupportProvider and the fuel stateless factory. Here the shared
    // service comes first and the view-model factory fourth.
    fuelPriceLoadingFragmentProvider = new SevenDependencyFactory(sharedService4, fuelSupportProvider, fuelFactory, viewModelFactory5, sharedState5, fragmentMap4, androidInjector4, 4);
    ScopedProvider viewModelFactory6 = graph2.viewModelFactoryProvider;
    ProviderWrapper fuelDependency3 = graph2.fuelDependencyProvider;
    ScopedProvider sharedService5 = graph2.sharedServiceProvider;
    LazyProvider sharedState6 = graph2.sharedStateProvider;
    // Six providers, with the fuel dependency in second position, unlike the fuel-cap provider,
    // which takes it last.
    fuelPriceFragmentProvider = new SixDependencyFactory(viewModelFactory6, fuelDependency3, sharedService5, sharedState6, fragmentMapProvider, androidInjectorProvider, 4);
    ScopedProvider viewModelFactory7 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService6 = graph2.sharedServiceProvider;
    LazyProvider sharedState7 = graph2.sharedStateProvider;
    fuelLockFragmentProvider = new FiveDependencyFactory(viewModelFactory7, sharedService6, sharedState7, fragmentMapProvider, androidInjectorProvider, 6);
    ScopedProvider viewModelFactory8 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState8 = graph2.sharedStateProvider;
    // The fuel-lock and fuel-redeem instruction providers take identical arguments and differ only
    // in their integers, 10 and 11.
    fuelLockInstructionsFragmentProvider = new FourDependencyFactory(viewModelFactory8, sharedState8, fragmentMapProvider, androidInjectorProvider, 10);
    ScopedProvider viewModelFactory9 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState9 = graph2.sharedStateProvider;
    fuelRedeemInstructionsFragmentProvider = new FourDependencyFactory(viewModelFactory9, sharedState9, fragmentMapProvider, androidInjectorProvider, 11);
    ScopedProvider viewModelFactory10 = graph2.viewModelFactoryProvider;
    fuelSavingDialogFragmentProvider = new SingleDependencyFactory(viewModelFactory10, 23);
    ScopedProvider viewModelFactory11 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService7 = graph2.sharedServiceProvider;
    // Two providers, view-model factory and shared service. This TwoDependencyFactory is the third
    // instance of its class, after androidInjectorProvider and fuelSupportProvider, and it is the
    // only one of the three that serves as a fragment-map value.
    ratingDialogFragmentProvider = new TwoDependencyFactory(viewModelFactory11, sharedService7, 12);
    ScopedProvider viewModelFactory12 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService8 = graph2.sharedServiceProvider;
    // The rewards dependency is read twice in this constructor, here for the rewards provider and
    // again for offer reward details.
    BoundProvider rewardsDependency = graph2.rewardsDependencyProvider;
    SingleDependencyFactory profile2 = graph2.profileProvider;
    LazyProvider sharedState10 = graph2.sharedStateProvider;
    // Seven providers: view-model factory, shared service, rewards dependency, profile, then
    // state, fragment map and injector.
    rewardsFragmentProvider = new SevenDependencyFactory(viewModelFactory12, sharedService8, rewardsDependency, profile2, sharedState10, fragmentMapProvider, androidInjectorProvider, 5);
    ScopedProvider viewModelFactory13 = graph2.viewModelFactoryProvider;
    LazyProvider sharedState11 = graph2.sharedStateProvider;
    activatedRewardFragmentProvider = new FourDependencyFactory(viewModelFactory13, sharedState11, fragmentMapProvider, androidInjectorProvider, 12);
    ScopedProvider viewModelFactory14 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService9 = graph2.sharedServiceProvider;
    LazyProvider sharedState12 = graph2.sharedStateProvider;
    rewardSelectionFragmentProvider = new FiveDependencyFactory(viewModelFactory14, sharedService9, sharedState12, fragmentMapProvider, androidInjectorProvider, 8);
    ScopedProvider viewModelFactory15 = graph2.viewModelFactoryProvider;
    ScopedProvider sharedService10 = graph2.sharedServiceProvider;
    BoundProvider rewardsDependency2 = graph2.rewardsDependencyProvider;
    LazyProvider offersDependency = graph2.offersDependencyProvider;
    LazyProvider sharedState13 = graph2.sharedStateProvider;
    // The only provider taking both the rewards and the offers dependencies; they sit in the third
    // and fourth positions.
    offerRewardDetailsFragmentProvider = new SevenDependencyFactory(viewModelFactory15, sharedService10, rewardsDependency2, offersDependency, sharedState13, fragmentMapProvider, androidInjectorProvider, 6);
    // Third section. The locals below again alias the same graph fields and this component's
    // fields.
    DependencyGraph graph3 = this.appComponent;
    ScopedProvider viewModelFactory16 = graph3.viewModelFactoryProvider;
    LazyProvider sharedState14 = graph3.sharedStateProvider;
    DelegateProvider fragmentMap5 = fragmentMapProvider;
    TwoDependencyFactory androidInjector5 = androidInjectorProvider;
    ScopedProvider contactDependency = graph3.contactDependencyProvider;
    contactUsFragmentProvider = new FiveDependencyFactory(viewModelFactory16, sharedState14, fragmentMap5, androidInjector5, contactDependency, 20);
    SingleDependencyFactory profile3 = graph3.profileProvider;
    ScopedProvider sharedService11 = graph3.sharedServiceProvider;
    // Shares the view-model factory, state, fragment-map and injector locals with the contact-us
    // line, then adds the profile and the shared service.
    feedbackFragmentProvider = new SixDependencyFactory(viewModelFactory16, sharedState14, fragmentMap5, androidInjector5, profile3, sharedService11, 11);
    // The only ThreeDependencyFactory: it gets no view-model factory, just shared state, fragment
    // map and injector.
    feedbackSuccessFragmentProvider = new ThreeDependencyFactory(sharedState14, fragmentMap5, androidInjector5, 5);
    LazyProvider offersDependency2 = graph3.offersDependencyProvider;
    velocityFragmentProvider = new SixDependencyFactory(viewModelFactory16, sharedService11, offersDependency2, sharedState14, fragmentMap5, androidInjector5, 13);
    corporateLinkFragmentProvider = new FiveDependencyFactory(viewModelFactory16, sharedService11, sharedState14, fragmentMap5, androidInjector5, 22);
    InstanceProvider instanceSource2 = graph3.instanceSource;
    // A new SourceProvider over the graph's instance source, separate from graph.sourceProvider,
    // which fuelSupportProvider and mcoHelperProvider use. Only storeLocatorHelper takes it.
    SourceProvider storeSource = new SourceProvider(instanceSource2, 4);
    ScopedProvider storeLocatorDependency = graph3.storeLocatorDependencyProvider;
    ScopedProvider storeLocatorSupport = graph3.storeLocatorSupportProvider;
    TwoDependencyFactory fuelSupport = fuelSupportProvider;
    // Kept as a local, not a field, because only the store-locator provider needs it. It combines
    // the store-locator dependency and support with storeSource and fuelSupportProvider.
    FourDependencyFactory storeLocatorHelper = new FourDependencyFactory(storeLocatorDependency, storeLocatorSupport, storeSource, fuelSupport, 23);
    ScopedProvider viewModelFactory17 = graph3.viewModelFactoryProvider;
    LazyProvider sharedState15 = graph3.sharedStateProvider;
    ScopedProvider sharedService12 = graph3.sharedServiceProvider;
    // Takes fuelSupportProvider both directly and through storeLocatorHelper, in its sixth and
    // seventh positions.
    storeLocatorFragmentProvider = new SevenDependencyFactory(viewModelFactory17, sharedState15, sharedService12, fragmentMapProvider, androidInjectorProvider, fuelSupport, storeLocatorHelper, 16);
    // Reuses viewModelFactory17 from the store-locator step. The next two single-provider
    // fragments read a fresh copy of the same field.
    errorFragmentProvider = new SingleDependencyFactory(viewModelFactory17, 21);
    ScopedProvider viewModelFactory18 = graph3.viewModelFactoryProvider;
    scanningIssuesInstructionsFragmentProvider = new SingleDependencyFactory(viewModelFactory18, 22);
    errorDialogFragmentProvider = new SingleDependencyFactory(viewModelFactory18, 20);
    ScopedProvider viewModelFactory19 = graph3.viewModelFactoryProvider;
    ScopedProvider sharedService13 = graph3.sharedServiceProvider;
    LazyProvider sharedState16 = graph3.sharedStateProvider;
    SharedProvider homeDependency = graph3.homeDependencyProvider;
    ProviderWrapper fuelDependency4 = graph3.fuelDependencyProvider;
    LazyProvider offersDependency3 = graph3.offersDependencyProvider;
    // Eight providers. Besides the common ones it takes the home dependency plus the fuel and
    // offers dependencies, and it is the only provider here that takes all three.
    homeFragmentProvider = new EightDependencyFactory(viewModelFactory19, sharedService13, sharedState16, fragmentMapProvider, androidInjectorProvider, homeDependency, fuelDependency4, offersDependency3, 0);
    ScopedProvider viewModelFactory20 = graph3.viewModelFactoryProvider;
    LazyProvider sharedState17 = graph3.sharedStateProvider;
    mcoRegistrationPaymentMethodsFragmentProvider = new FourDependencyFactory(viewModelFactory20, sharedState17, fragmentMapProvider, androidInjectorProvider, 16);
    ScopedProvider viewModelFactory21 = graph3.viewModelFactoryProvider;
    LazyProvider paymentDependency2 = graph3.paymentDependencyProvider;
    LazyProvider sharedState18 = graph3.sharedStateProvider;
    // The same five-provider shape as the selfie and settings-payment-methods providers further
    // down, with the payment dependency second.
    googlePayFragmentProvider = new FiveDependencyFactory(viewModelFactory21, paymentDependency2, sharedState18, fragmentMapProvider, androidInjectorProvider, 26);
    ScopedProvider viewModelFactory22 = graph3.viewModelFactoryProvider;
    LazyProvider sharedState19 = graph3.sharedStateProvider;
    mcoRegistrationRouterFragmentProvider = new FourDependencyFactory(viewModelFactory22, sharedState19, fragmentMapProvider, androidInjectorProvider, 19);
    ScopedProvider viewModelFactory23 = graph3.viewModelFactoryProvider;
    LazyProvider paymentDependency3 = graph3.paymentDependencyProvider;
    LazyProvider sharedState20 = graph3.sharedStateProvider;
    selfieFragmentProvider = new FiveDependencyFactory(viewModelFactory23, paymentDependency3, sharedState20, fragmentMapProvider, androidInjectorProvider, 12);
    ScopedProvider viewModelFactory24 = graph3.viewModelFactoryProvider;
    LazyProvider sharedState21 = graph3.sharedStateProvider;
    cameraFragmentProvider = new FourDependencyFactory(viewModelFactory24, sharedState21, fragmentMapProvider, androidInjectorProvider, 17);
    ScopedProvider viewModelFactory25 = graph3.viewModelFactoryProvider;
    SharedProvider homeDependency2 = graph3.homeDependencyProvider;
    LazyProvider sharedState22 = graph3.sharedStateProvider;
    // The only provider besides the home fragment that takes the home dependency.
    mcoRegisterBiometricsFragmentProvider = new FiveDependencyFactory(viewModelFactory25, homeDependency2, sharedState22, fragmentMapProvider, androidInjectorProvider, 11);
    // One wrapper object is created here and passed only into mcoHelperProvider, so the
    // permissions, options and Pap-error providers all reach it through that single helper.
    ScopedProvider permissionsHelper = ScopedProviders.of(PermissionsStatelessFactory.instance);
    ScopedProvider permissionsDependency = graph3.permissionsDependencyProvider;
    SourceProvider source2 = graph3.sourceProvider;
    ScopedProvider permissionsSupport = graph3.permissionsSupportProvider;
    // Combines the permissions dependency, graph.sourceProvider, the permissions wrapper and the
    // permissions support. It is assigned before its three users.
    mcoHelperProvider = new FourDependencyFactory(permissionsDependency, source2, permissionsHelper, permissionsSupport, 0);
    ScopedProvider viewModelFactory26 = graph3.viewModelFactoryProvider;
    SingleDependencyFactory profile4 = graph3.profileProvider;
    LazyProvider sharedState23 = graph3.sharedStateProvider;
    // Seven providers: view-model factory, profile, mcoHelperProvider, the fuel stateless factory,
    // then state, fragment map and injector.
    mcoPermissionsFragmentProvider = new SevenDependencyFactory(viewModelFactory26, profile4, mcoHelperProvider, fuelFactory, sharedState23, fragmentMapProvider, androidInjectorProvider, 10);
    ScopedProvider viewModelFactory27 = graph3.viewModelFactoryProvider;
    SingleDependencyFactory profile5 = graph3.profileProvider;
    LazyProvider sharedState24 = graph3.sharedStateProvider;
    LazyProvider paymentDependency4 = graph3.paymentDependencyProvider;
    ScopedProvider sharedService14 = graph3.sharedServiceProvider;
    // The next provider takes exactly the same seven arguments in the same order; the two differ
    // only in their integers, 11 and 7.
    mcoShopFragmentProvider = new SevenDependencyFactory(viewModelFactory27, profile5, sharedState24, paymentDependency4, fragmentMapProvider, androidInjectorProvider, sharedService14, 11);
    ScopedProvider viewModelFactory28 = graph3.viewModelFactoryProvider;
    SingleDependencyFactory profile6 = graph3.profileProvider;
    LazyProvider sharedState25 = graph3.sharedStateProvider;
    LazyProvider paymentDependency5 = graph3.paymentDependencyProvider;
    ScopedProvider sharedService15 = graph3.sharedServiceProvider;
    grabangoShopFragmentProvider = new SevenDependencyFactory(viewModelFactory28, profile6, sharedState25, paymentDependency5, fragmentMapProvider, androidInjectorProvider, sharedService15, 7);
    ScopedProvider viewModelFactory29 = graph3.viewModelFactoryProvider;
    LazyProvider paymentDependency6 = graph3.paymentDependencyProvider;
    LazyProvider sharedState26 = graph3.sharedStateProvider;
    settingsPaymentMethodsFragmentProvider = new FiveDependencyFactory(viewModelFactory29, paymentDependency6, sharedState26, fragmentMapProvider, androidInjectorProvider, 24);
    ScopedProvider viewModelFactory30 = graph3.viewModelFactoryProvider;
    SingleDependencyFactory profile7 = graph3.profileProvider;
    ScopedProvider sharedService16 = graph3.sharedServiceProvider;
    LazyProvider sharedState27 = graph3.sharedStateProvider;
    // Six providers, with the profile and the shared service after the view-model factory.
    accountAndSettingsFragmentProvider = new SixDependencyFactory(viewModelFactory30, profile7, sharedService16, sharedState27, fragmentMapProvider, androidInjectorProvider, 9);
    // Fourth section. From help-and-support down to papSelectPump, the providers share the single
    // set of locals read here.
    DependencyGraph graph4 = this.appComponent;
    ScopedProvider viewModelFactory31 = graph4.viewModelFactoryProvider;
    ScopedProvider sharedService17 = graph4.sharedServiceProvider;
    LazyProvider sharedState28 = graph4.sharedStateProvider;
    DelegateProvider fragmentMap6 = fragmentMapProvider;
    TwoDependencyFactory androidInjector6 = androidInjectorProvider;
    // Five providers, with the shared service second.
    helpAndSupportFragmentProvider = new FiveDependencyFactory(viewModelFactory31, sharedService17, sharedState28, fragmentMap6, androidInjector6, 23);
    // This line and the next three take identical arguments and differ only in their integers: 21,
    // 22, 15 and 18.
    paynGoOrdersFragmentProvider = new FourDependencyFactory(viewModelFactory31, sharedState28, fragmentMap6, androidInjector6, 21);
    mobileNumberVerificationFragmentProvider = new FourDependencyFactory(viewModelFactory31, sharedState28, fragmentMap6, androidInjector6, 22);
    mcoFeatureRouterFragmentProvider = new FourDependencyFactory(viewModelFactory31, sharedState28, fragmentMap6, androidInjector6, 15);
    mcoRegistrationFragmentProvider = new FourDependencyFactory(viewModelFactory31, sharedState28, fragmentMap6, androidInjector6, 18);
    SingleDependencyFactory profile8 = graph4.profileProvider;
    FourDependencyFactory mcoHelper = mcoHelperProvider;
    // Seven providers: view-model factory, profile, mcoHelper, the fuel stateless factory, then
    // state, fragment map and injector.
    mcoOptionsFragmentProvider = new SevenDependencyFactory(viewModelFactory31, profile8, mcoHelper, fuelFactory, sharedState28, fragmentMap6, androidInjector6, 8);
    // The same class and mostly the same dependencies as the options provider, but with the shared
    // service last instead of the profile second.
    mcoPapErrorFragmentProvider = new SevenDependencyFactory(viewModelFactory31, mcoHelper, fuelFactory, sharedState28, fragmentMap6, androidInjector6, sharedService17, 9);
    // This provider and the next take identical arguments and differ only in their integers, 7 and
    // 8.
    papInstructionsFragmentProvider = new SixDependencyFactory(viewModelFactory31, profile8, sharedState28, fragmentMap6, androidInjector6, sharedService17, 7);
    papSelectPumpFragmentProvider = new SixDependencyFactory(viewModelFactory31, profile8, sharedState28, fragmentMap6, androidInjector6, sharedService17, 8);
    SingleDependencyFactory profile9 = graph4.profileProvider;
    // Built from profile9, the same profile field that the pre-auth provider on the next lines
    // also takes directly.
    papSupportProvider = new SingleDependencyFactory(profile9, 29);
    ScopedProvider viewModelFactory32 = graph4.viewModelFactoryProvider;
    LazyProvider paymentDependency7 = graph4.paymentDependencyProvider;
    LazyProvider sharedState29 = graph4.sharedStateProvider;
    // Seven providers: view-model factory, profile, papSupportProvider, payment dependency, then
    // state, fragment map and injector.
    papPreAuthFragmentProvider = new SevenDependencyFactory(viewModelFactory32, profile9, papSupportProvider, paymentDependency7, sharedState29, fragmentMapProvider, androidInjectorProvider, 13);
    ScopedProvider viewModelFactory33 = graph4.viewModelFactoryProvider;
    SingleDependencyFactory profile10 = graph4.profileProvider;
    LazyProvider sharedState30 = graph4.sharedStateProvider;
    papSelectAmountFragmentProvider = new FiveDependencyFactory(viewModelFactory33, profile10, sharedState30, fragmentMapProvider, androidInjectorProvider, 16);
    ScopedProvider viewModelFactory34 = graph4.viewModelFactoryProvider;
    SingleDependencyFactory profile11 = graph4.profileProvider;
    ScopedProvider sharedService18 = graph4.sharedServiceProvider;
    LazyProvider sharedState31 = graph4.sharedStateProvider;
    // Eight providers, and the second user of the notification stateless factory, which is the
    // local kept from the web-view section.
    papStartFillingFragmentProvider = new EightDependencyFactory(viewModelFactory34, papSupportProvider, profile11, notificationFactory, sharedService18, sharedState31, fragmentMapProvider, androidInjectorProvider, 2);
    ScopedProvider viewModelFactory35 = graph4.viewModelFactoryProvider;
    ScopedProvider sharedService19 = graph4.sharedServiceProvider;
    LazyProvider sharedState32 = graph4.sharedStateProvider;
    papDriveAwayFragmentProvider = new FiveDependencyFactory(viewModelFactory35, sharedService19, sharedState32, fragmentMapProvider, androidInjectorProvider, 13);
    ScopedProvider viewModelFactory36 = graph4.viewModelFactoryProvider;
    ScopedProvider sharedService20 = graph4.sharedServiceProvider;
    LazyProvider sharedState33 = graph4.sharedStateProvider;
    // Same shape as the drive-away provider above; only the integer differs, 18 against 13.
    papTrxDetailFragmentProvider = new FiveDependencyFactory(viewModelFactory36, sharedService20, sharedState33, fragmentMapProvider, androidInjectorProvider, 18);
    ScopedProvider viewModelFactory37 = graph4.viewModelFactoryProvider;
    LazyProvider sharedState34 = graph4.sharedStateProvider;
    // This provider and the next take identical arguments and differ only in their integers, 14
    // and 13.
    grabangoPreAuthSuccessFragmentProvider = new FourDependencyFactory(viewModelFactory37, sharedState34, fragmentMapProvider, androidInjectorProvider, 14);
    ScopedProvider viewModelFactory38 = graph4.viewModelFactoryProvider;
    LazyProvider sharedState35 = graph4.sharedStateProvider;
    grabangoPreAuthFailFragmentProvider = new FourDependencyFactory(viewModelFactory38, sharedState35, fragmentMapProvider, androidInjectorProvider, 13);
    // Sized for the 66 fragment classes. These are the same classes as the screen entries of the
    // injector map, but in a slightly different order: the fuel-cap reminder and scanning-issues
    // entries sit elsewhere, and help-and-support and account-and-settings are swapped.
    ProviderMapBuilder fragmentMapBuilder = new ProviderMapBuilder(66);
    // quickTourFragmentProvider goes in while it still has no delegate; the delegate is only set
    // on the constructor's last line.
    fragmentMapBuilder.put(QuickTourFragment.class, quickTourFragmentProvider);
    fragmentMapBuilder.put(LandingFragment.class, landingFragmentProvider);
    fragmentMapBuilder.put(MSALAuthFragment.class, msalAuthFragmentProvider);
    fragmentMapBuilder.put(TermsCondFragment.class, termsCondFragmentProvider);
    fragmentMapBuilder.put(TermsCondLoadingFragment.class, termsCondLoadingFragmentProvider);
    fragmentMapBuilder.put(WebViewFragment.class, webViewFragmentProvider);
    fragmentMapBuilder.put(NotificationFragment.class, notificationFragmentProvider);
    // The four offers-area values are the static create factories rather than numbered factory
    // classes.
    fragmentMapBuilder.put(OffersFragment.class, offersFragmentFactory);
    fragmentMapBuilder.put(BasicOffersFragment.class, basicOffersFragmentFactory);
    fragmentMapBuilder.put(ActiveRewardsFragment.class, activeRewardsFragmentFactory);
    fragmentMapBuilder.put(PromotionOffersFragment.class, promotionOffersFragmentFactory);
    fragmentMapBuilder.put(FuelsFragment.class, fuelsFragmentProvider);
    fragmentMapBuilder.put(FuelCapReminderFragment.class, fuelCapReminderFragmentProvider);
    fragmentMapBuilder.put(SettingsFragment.class, settingsFragmentProvider);
    fragmentMapBuilder.put(SmsAndEmailFragment.class, smsAndEmailFragmentProvider);
    fragmentMapBuilder.put(AddCardFragment.class, addCardFragmentProvider);
    // One of the six values built without fragmentMapProvider; the other five are the fuel-saving
    // dialog, rating dialog, error, scanning-issues and error-dialog providers.
    fragmentMapBuilder.put(FuelTypeFragment.class, fuelTypeFragmentProvider);
    fragmentMapBuilder.put(LoyaltyCardFragment.class, loyaltyCardFragmentProvider);
    fragmentMapBuilder.put(FuelPriceLoadingFragment.class, fuelPriceLoadingFragmentProvider);
    fragmentMapBuilder.put(FuelPriceFragment.class, fuelPriceFragmentProvider);
    fragmentMapBuilder.put(FuelLockFragment.class, fuelLockFragmentProvider);
    fragmentMapBuilder.put(FuelLockInstructionsFragment.class, fuelLockInstructionsFragmentProvider);
    fragmentMapBuilder.put(FuelRedeemInstructionsFragment.class, fuelRedeemInstructionsFragmentProvider);
    fragmentMapBuilder.put(FuelSavingDialogFragment.class, fuelSavingDialogFragmentProvider);
    fragmentMapBuilder.put(RatingDialogFragment.class, ratingDialogFragmentProvider);
    fragmentMapBuilder.put(RewardsFragment.class, rewardsFragmentProvider);
    fragmentMapBuilder.put(ActivatedRewardFragment.class, activatedRewardFragmentProvider);
    fragmentMapBuilder.put(RewardSelectionFragment.class, rewardSelectionFragmentProvider);
    fragmentMapBuilder.put(OfferRewardDetailsFragment.class, offerRewardDetailsFragmentProvider);
    fragmentMapBuilder.put(ContactUsFragment.class, contactUsFragmentProvider);
    fragmentMapBuilder.put(FeedbackFragment.class, feedbackFragmentProvider);
    fragmentMapBuilder.put(FeedbackSuccessFragment.class, feedbackSuccessFragmentProvider);
    fragmentMapBuilder.put(VelocityFragment.class, velocityFragmentProvider);
    fragmentMapBuilder.put(CorporateLinkFragment.class, corporateLinkFragmentProvider);
    fragmentMapBuilder.put(StoreLocatorFragment.class, storeLocatorFragmentProvider);
    fragmentMapBuilder.put(ErrorFragment.class, errorFragmentProvider);
    fragmentMapBuilder.put(ScanningIssuesInstructionsFragment.class, scanningIssuesInstructionsFragmentProvider);
    fragmentMapBuilder.put(ErrorDialogFragment.class, errorDialogFragmentProvider);
    fragmentMapBuilder.put(HomeFragment.class, homeFragmentProvider);
    fragmentMapBuilder.put(McoRegistrationPaymentMethodsFragment.class, mcoRegistrationPaymentMethodsFragmentProvider);
    fragmentMapBuilder.put(GooglePayFragment.class, googlePayFragmentProvider);
    fragmentMapBuilder.put(McoRegistrationRouterFragment.class, mcoRegistrationRouterFragmentProvider);
    fragmentMapBuilder.put(SelfieFragment.class, selfieFragmentProvider);
    fragmentMapBuilder.put(CameraFragment.class, cameraFragmentProvider);
    fragmentMapBuilder.put(McoRegisterBiometricsFragment.class, mcoRegisterBiometricsFragmentProvider);
    fragmentMapBuilder.put(McoPermissionsFragment.class, mcoPermissionsFragmentProvider);
    fragmentMapBuilder.put(McoShopFragment.class, mcoShopFragmentProvider);
    fragmentMapBuilder.put(GrabangoShopFragment.class, grabangoShopFragmentProvider);
    fragmentMapBuilder.put(SettingsPaymentMethodsFragment.class, settingsPaymentMethodsFragmentProvider);
    fragmentMapBuilder.put(AccountAndSettingsFragment.class, accountAndSettingsFragmentProvider);
    fragmentMapBuilder.put(HelpAndSupportFragment.class, helpAndSupportFragmentProvider);
    fragmentMapBuilder.put(PaynGoOrdersFragment.class, paynGoOrdersFragmentProvider);
    fragmentMapBuilder.put(MobileNumberVerificationFragment.class, mobileNumberVerificationFragmentProvider);
    fragmentMapBuilder.put(McoFeatureRouterFragment.class, mcoFeatureRouterFragmentProvider);
    fragmentMapBuilder.put(McoRegistrationFragment.class, mcoRegistrationFragmentProvider);
    fragmentMapBuilder.put(McoOptionsFragment.class, mcoOptionsFragmentProvider);
    fragmentMapBuilder.put(McoPapErrorFragment.class, mcoPapErrorFragmentProvider);
    fragmentMapBuilder.put(PapInstructionsFragment.class, papInstructionsFragmentProvider);
    fragmentMapBuilder.put(PapSelectPumpFragment.class, papSelectPumpFragmentProvider);
    fragmentMapBuilder.put(PapPreAuthFragment.class, papPreAuthFragmentProvider);
    fragmentMapBuilder.put(PapSelectAmountFragment.class, papSelectAmountFragmentProvider);
    fragmentMapBuilder.put(PapStartFillingFragment.class, papStartFillingFragmentProvider);
    fragmentMapBuilder.put(PapDriveAwayFragment.class, papDriveAwayFragmentProvider);
    fragmentMapBuilder.put(PapTrxDetailFragment.class, papTrxDetailFragmentProvider);
    fragmentMapBuilder.put(GrabangoPreAuthSuccessFragment.class, grabangoPreAuthSuccessFragmentProvider);
    fragmentMapBuilder.put(GrabangoPreAuthFailFragment.class, grabangoPreAuthFailFragmentProvider);
    // Like the injector map, this map keeps the put order because it is backed by a LinkedHashMap.
    // It is wrapped with integer 17 before becoming the delegate of fragmentMapProvider.
    ProviderMap fragmentProviders = new ProviderMap((LinkedHashMap) fragmentMapBuilder.map);
    // The fragment providers above were built against these delegates, so they are filled in last.
    DelegateProvider.setDelegate(fragmentMapProvider, new ProviderWrapper(fragmentProviders, 17));
    // Fresh locals for the quick-tour factory, read after the fragment-map placeholder already has
    // its delegate.
    ScopedProvider viewModelFactory39 = graph4.viewModelFactoryProvider;
    ScopedProvider sharedService21 = graph4.sharedServiceProvider;
    LazyProvider sharedState36 = graph4.sharedStateProvider;
    // Final step: the quick-tour placeholder, already inside the fragment map, gets a factory that
    // itself takes fragmentMapProvider. Once this line runs, both placeholders have delegates, and
    // injectMainActivity puts this same placeholder into the map it builds.
    DelegateProvider.setDelegate(quickTourFragmentProvider, new FiveProviderFactory(viewModelFactory39, sharedService21, sharedState36, fragmentMapProvider, androidInjectorProvider, 1));
  }

  /**
   * Sets three members on the activity in a fixed order: fragment factory, view-model factory,
   * then Android injector. Each call builds new map builders, but the values placed in them are
   * this component's fields, so every call hands the activity the same provider objects.
   */
  @Override
  public final void injectMainActivity(Object object) {
    // Anything other than a MainActivity fails here with ClassCastException before any member is
    // set. A null argument passes the cast, builds the whole fragment map, and then fails with
    // NullPointerException when fragmentFactory is assigned.
    InjectableActivity instance = (MainActivity) object;
    // Checked with the same literal that the next line sizes the builder with. If the fragment
    // count changes, both have to be changed together, along with the 66 in the constructor.
    ArgumentChecks.checkNonNegative(66, "expectedSize");
    // The same 66 classes and providers as the constructor's fragment map, put in the same order.
    ImmutableMapBuilder fragmentFactories = new ImmutableMapBuilder(66);
    // The quick-tour placeholder, which only has a delegate because the constructor has already
    // finished.
    fragmentFactories.put(QuickTourFragment.class, quickTourFragmentProvider);
    fragmentFactories.put(LandingFragment.class, landingFragmentProvider);
    fragmentFactories.put(MSALAuthFragment.class, msalAuthFragmentProvider);
    fragmentFactories.put(TermsCondFragment.class, termsCondFragmentProvider);
    fragmentFactories.put(TermsCondLoadingFragment.class, termsCondLoadingFragmentProvider);
    fragmentFactories.put(WebViewFragment.class, webViewFragmentProvider);
    fragmentFactories.put(NotificationFragment.class, notificationFragmentProvider);
    fragmentFactories.put(OffersFragment.class, offersFragmentFactory);
    fragmentFactories.put(BasicOffersFragment.class, basicOffersFragmentFactory);
    fragmentFactories.put(ActiveRewardsFragment.class, activeRewardsFragmentFactory);
    fragmentFactories.put(PromotionOffersFragment.class, promotionOffersFragmentFactory);
    fragmentFactories.put(FuelsFragment.class, fuelsFragmentProvider);
    fragmentFactories.put(FuelCapReminderFragment.class, fuelCapReminderFragmentProvider);
    fragmentFactories.put(SettingsFragment.class, settingsFragmentProvider);
    fragmentFactories.put(SmsAndEmailFragment.class, smsAndEmailFragmentProvider);
    fragmentFactories.put(AddCardFragment.class, addCardFragmentProvider);
    fragmentFactories.put(FuelTypeFragment.class, fuelTypeFragmentProvider);
    fragmentFactories.put(LoyaltyCardFragment.class, loyaltyCardFragmentProvider);
    fragmentFactories.put(FuelPriceLoadingFragment.class, fuelPriceLoadingFragmentProvider);
    fragmentFactories.put(FuelPriceFragment.class, fuelPriceFragmentProvider);
    fragmentFactories.put(FuelLockFragment.class, fuelLockFragmentProvider);
    fragmentFactories.put(FuelLockInstructionsFragment.class, fuelLockInstructionsFragmentProvider);
    fragmentFactories.put(FuelRedeemInstructionsFragment.class, fuelRedeemInstructionsFragmentProvider);
    fragmentFactories.put(FuelSavingDialogFragment.class, fuelSavingDialogFragmentProvider);
    fragmentFactories.put(RatingDialogFragment.class, ratingDialogFragmentProvider);
    fragmentFactories.put(RewardsFragment.class, rewardsFragmentProvider);
    fragmentFactories.put(ActivatedRewardFragment.class, activatedRewardFragmentProvider);
    fragmentFactories.put(RewardSelectionFragment.class, rewardSelectionFragmentProvider);
    fragmentFactories.put(OfferRewardDetailsFragment.class, offerRewardDetailsFragmentProvider);
    fragmentFactories.put(ContactUsFragment.class, contactUsFragmentProvider);
    fragmentFactories.put(FeedbackFragment.class, feedbackFragmentProvider);
    fragmentFactories.put(FeedbackSuccessFragment.class, feedbackSuccessFragmentProvider);
    fragmentFactories.put(VelocityFragment.class, velocityFragmentProvider);
    fragmentFactories.put(CorporateLinkFragment.class, corporateLinkFragmentProvider);
    fragmentFactories.put(StoreLocatorFragment.class, storeLocatorFragmentProvider);
    fragmentFactories.put(ErrorFragment.class, errorFragmentProvider);
    fragmentFactories.put(ScanningIssuesInstructionsFragment.class, scanningIssuesInstructionsFragmentProvider);
    fragmentFactories.put(ErrorDialogFragment.class, errorDialogFragmentProvider);
    fragmentFactories.put(HomeFragment.class, homeFragmentProvider);
    fragmentFactories.put(McoRegistrationPaymentMethodsFragment.class, mcoRegistrationPaymentMethodsFragmentProvider);
    fragmentFactories.put(GooglePayFragment.class, googlePayFragmentProvider);
    fragmentFactories.put(McoRegistrationRouterFragment.class, mcoRegistrationRouterFragmentProvider);
    fragmentFactories.put(SelfieFragment.class, selfieFragmentProvider);
    fragmentFactories.put(CameraFragment.class, cameraFragmentProvider);
    fragmentFactories.put(McoRegisterBiometricsFragment.class, mcoRegisterBiometricsFragmentProvider);
    fragmentFactories.put(McoPermissionsFragment.class, mcoPermissionsFragmentProvider);
    fragmentFactories.put(McoShopFragment.class, mcoShopFragmentProvider);
    fragmentFactories.put(GrabangoShopFragment.class, grabangoShopFragmentProvider);
    fragmentFactories.put(SettingsPaymentMethodsFragment.class, settingsPaymentMethodsFragmentProvider);
    fragmentFactories.put(AccountAndSettingsFragment.class, accountAndSettingsFragmentProvider);
    fragmentFactories.put(HelpAndSupportFragment.class, helpAndSupportFragmentProvider);
    fragmentFactories.put(PaynGoOrdersFragment.class, paynGoOrdersFragmentProvider);
    fragmentFactories.put(MobileNumberVerificationFragment.class, mobileNumberVerificationFragmentProvider);
    fragmentFactories.put(McoFeatureRouterFragment.class, mcoFeatureRouterFragmentProvider);
    fragmentFactories.put(McoRegistrationFragment.class, mcoRegistrationFragmentProvider);
    fragmentFactories.put(McoOptionsFragment.class, mcoOptionsFragmentProvider);
    fragmentFactories.put(McoPapErrorFragment.class, mcoPapErrorFragmentProvider);
    fragmentFactories.put(PapInstructionsFragment.class, papInstructionsFragmentProvider);
    fragmentFactories.put(PapSelectPumpFragment.class, papSelectPumpFragmentProvider);
    fragmentFactories.put(PapPreAuthFragment.class, papPreAuthFragmentProvider);
    fragmentFactories.put(PapSelectAmountFragment.class, papSelectAmountFragmentProvider);
    fragmentFactories.put(PapStartFillingFragment.class, papStartFillingFragmentProvider);
    fragmentFactories.put(PapDriveAwayFragment.class, papDriveAwayFragmentProvider);
    fragmentFactories.put(PapTrxDetailFragment.class, papTrxDetailFragmentProvider);
    fragmentFactories.put(GrabangoPreAuthSuccessFragment.class, grabangoPreAuthSuccessFragmentProvider);
    fragmentFactories.put(GrabangoPreAuthFailFragment.class, grabangoPreAuthFailFragmentProvider);
    // The built mapping is wrapped in a ProviderFragmentFactory and stored on the activity first,
    // ahead of the other two members.
    ImmutableMapping fragmentFactoryMap = fragmentFactories.build();
    instance.fragmentFactory = new ProviderFragmentFactory(fragmentFactoryMap);
    DependencyGraph graph = appComponent;
    // Calls get() on the graph's view-model factory provider and casts the result to
    // ViewModelFactory2. A different runtime type throws ClassCastException after fragmentFactory
    // has already been assigned, leaving the activity partly filled.
    instance.viewModelFactory = (ViewModelFactory2) graph.viewModelFactoryProvider.get();
    // The same pattern as above, with 71 for the injector map: five graph-owned entries plus the
    // 66 screen injectors.
    ArgumentChecks.checkNonNegative(71, "expectedSize");
    ImmutableMapBuilder injectorFactories = new ImmutableMapBuilder(71);
    // The five graph-owned injectors come first and the screen injectors follow, matching the
    // constructor's injector map entry for entry.
    injectorFactories.put(TestActivity.class, graph.testActivityInjectorProvider);
    injectorFactories.put(MainActivity.class, graph.mainActivityInjectorProvider);
    injectorFactories.put(SyviRiaNotificationService.class, graph.notificationServiceInjectorProvider);
    injectorFactories.put(UpgradeReceiver.class, graph.upgradeReceiverInjectorProvider);
    injectorFactories.put(BackgroundJobMarker.class, graph.backgroundJobInjectorProvider);
    injectorFactories.put(QuickTourFragment.class, quickTourInjectorProvider);
    injectorFactories.put(LandingFragment.class, landingInjectorProvider);
    injectorFactories.put(MSALAuthFragment.class, msalAuthInjectorProvider);
    injectorFactories.put(TermsCondFragment.class, termsCondInjectorProvider);
    injectorFactories.put(TermsCondLoadingFragment.class, termsCondLoadingInjectorProvider);
    injectorFactories.put(WebViewFragment.class, webViewInjectorProvider);
    injectorFactories.put(NotificationFragment.class, notificationInjectorProvider);
    injectorFactories.put(OffersFragment.class, offersInjectorProvider);
    injectorFactories.put(BasicOffersFragment.class, basicOffersInjectorProvider);
    injectorFactories.put(ActiveRewardsFragment.class, activeRewardsInjectorProvider);
    injectorFactories.put(PromotionOffersFragment.class, promotionOffersInjectorProvider);
    injectorFactories.put(FuelsFragment.class, fuelsInjectorProvider);
    injectorFactories.put(SettingsFragment.class, settingsInjectorProvider);
    injectorFactories.put(SmsAndEmailFragment.class, smsAndEmailInjectorProvider);
    injectorFactories.put(AddCardFragment.class, addCardInjectorProvider);
    injectorFactories.put(FuelTypeFragment.class, fuelTypeInjectorProvider);
    injectorFactories.put(LoyaltyCardFragment.class, loyaltyCardInjectorProvider);
    injectorFactories.put(ScanningIssuesInstructionsFragment.class, scanningIssuesInstructionsInjectorProvider);
    injectorFactories.put(FuelPriceLoadingFragment.class, fuelPriceLoadingInjectorProvider);
    injectorFactories.put(FuelLockInstructionsFragment.class, fuelLockInstructionsInjectorProvider);
    injectorFactories.put(FuelRedeemInstructionsFragment.class, fuelRedeemInstructionsInjectorProvider);
    injectorFactories.put(FuelCapReminderFragment.class, fuelCapReminderInjectorProvider);
    injectorFactories.put(FuelPriceFragment.class, fuelPriceInjectorProvider);
    injectorFactories.put(FuelLockFragment.class, fuelLockInjectorProvider);
    injectorFactories.put(FuelSavingDialogFragment.class, fuelSavingDialogInjectorProvider);
    injectorFactories.put(RatingDialogFragment.class, ratingDialogInjectorProvider);
    injectorFactories.put(RewardsFragment.class, rewardsInjectorProvider);
    injectorFactories.put(ActivatedRewardFragment.class, activatedRewardInjectorProvider);
    injectorFactories.put(RewardSelectionFragment.class, rewardSelectionInjectorProvider);
    injectorFactories.put(OfferRewardDetailsFragment.class, offerRewardDetailsInjectorProvider);
    injectorFactories.put(ContactUsFragment.class, contactUsInjectorProvider);
    injectorFactories.put(FeedbackFragment.class, feedbackInjectorProvider);
    injectorFactories.put(FeedbackSuccessFragment.class, feedbackSuccessInjectorProvider);
    injectorFactories.put(VelocityFragment.class, velocityInjectorProvider);
    injectorFactories.put(CorporateLinkFragment.class, corporateLinkInjectorProvider);
    injectorFactories.put(StoreLocatorFragment.class, storeLocatorInjectorProvider);
    injectorFactories.put(ErrorFragment.class, errorInjectorProvider);
    injectorFactories.put(ErrorDialogFragment.class, errorDialogInjectorProvider);
    injectorFactories.put(HomeFragment.class, homeInjectorProvider);
    injectorFactories.put(McoRegistrationPaymentMethodsFragment.class, mcoRegistrationPaymentMethodsInjectorProvider);
    injectorFactories.put(GooglePayFragment.class, googlePayInjectorProvider);
    injectorFactories.put(McoRegistrationRouterFragment.class, mcoRegistrationRouterInjectorProvider);
    injectorFactories.put(SelfieFragment.class, selfieInjectorProvider);
    injectorFactories.put(CameraFragment.class, cameraInjectorProvider);
    injectorFactories.put(McoRegisterBiometricsFragment.class, mcoRegisterBiometricsInjectorProvider);
    injectorFactories.put(McoPermissionsFragment.class, mcoPermissionsInjectorProvider);
    injectorFactories.put(McoShopFragment.class, mcoShopInjectorProvider);
    injectorFactories.put(GrabangoShopFragment.class, grabangoShopInjectorProvider);
    injectorFactories.put(SettingsPaymentMethodsFragment.class, settingsPaymentMethodsInjectorProvider);
    injectorFactories.put(HelpAndSupportFragment.class, helpAndSupportInjectorProvider);
    injectorFactories.put(AccountAndSettingsFragment.class, accountAndSettingsInjectorProvider);
    injectorFactories.put(PaynGoOrdersFragment.class, paynGoOrdersInjectorProvider);
    injectorFactories.put(MobileNumberVerificationFragment.class, mobileNumberVerificationInjectorProvider);
    injectorFactories.put(McoFeatureRouterFragment.class, mcoFeatureRouterInjectorProvider);
    injectorFactories.put(McoRegistrationFragment.class, mcoRegistrationInjectorProvider);
    injectorFactories.put(McoOptionsFragment.class, mcoOptionsInjectorProvider);
    injectorFactories.put(McoPapErrorFragment.class, mcoPapErrorInjectorProvider);
    injectorFactories.put(PapInstructionsFragment.class, papInstructionsInjectorProvider);
    injectorFactories.put(PapSelectPumpFragment.class, papSelectPumpInjectorProvider);
    injectorFactories.put(PapPreAuthFragment.class, papPreAuthInjectorProvider);
    injectorFactories.put(PapSelectAmountFragment.class, papSelectAmountInjectorProvider);
    injectorFactories.put(PapStartFillingFragment.class, papStartFillingInjectorProvider);
    injectorFactories.put(PapDriveAwayFragment.class, papDriveAwayInjectorProvider);
    injectorFactories.put(PapTrxDetailFragment.class, papTrxDetailInjectorProvider);
    injectorFactories.put(GrabangoPreAuthSuccessFragment.class, grabangoPreAuthSuccessInjectorProvider);
    injectorFactories.put(GrabangoPreAuthFailFragment.class, grabangoPreAuthFailInjectorProvider);
    // The built mapping becomes the first argument of AndroidInjector2.
    ImmutableMapping injectorFactoryMap = injectorFactories.build();
    ImmutableMapping emptyMapping = ImmutableMapping.EMPTY;
    // Assigned last. Unlike the constructor, which pairs the injector map with
    // SharedInstances.instance for androidInjectorProvider, this injector is given
    // ImmutableMapping.EMPTY as its second argument.
    instance.androidInjector = new AndroidInjector2(injectorFactoryMap, emptyMapping);
  }
}
