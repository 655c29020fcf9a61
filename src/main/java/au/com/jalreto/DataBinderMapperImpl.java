/*
 * Turns layout resource ids into binding objects for inflated views. A static table gives each
 * R.layout id a code from 1 to 114, and getDataBinder uses that code to choose which binding class
 * to build. The view's tag must equal the exact string "layout/<name>_0" for that layout, or an
 * IllegalArgumentException is thrown; a null tag throws a RuntimeException before any code is
 * examined. Codes 1 to 50 go through the static createBinding, and 51 to 114 are handled inline,
 * so a code's block of fifty decides where its case must sit. getLayoutId goes the other way, from
 * a tag string back to a layout id by reflection, convertBrIdToString turns an int back into a BR
 * field name, and collectDependencies names two further mappers.
 */
package au.com.jalreto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.databinding.ActivityMainBindingImpl;
import au.com.jalreto.databinding.ActivityRewardSelectionBindingImpl;
import au.com.jalreto.databinding.ActivityTestBindingImpl;
import au.com.jalreto.databinding.FragmentAccountAndSettingsBindingImpl;
import au.com.jalreto.databinding.FragmentActiveRewardsBindingImpl;
import au.com.jalreto.databinding.FragmentAddCardBindingImpl;
import au.com.jalreto.databinding.FragmentAuthLoadingOverlayBindingImpl;
import au.com.jalreto.databinding.FragmentBasicOffersBindingImpl;
import au.com.jalreto.databinding.FragmentBlankBindingImpl;
import au.com.jalreto.databinding.FragmentCameraBindingImpl;
import au.com.jalreto.databinding.FragmentContactUsBindingImpl;
import au.com.jalreto.databinding.FragmentCorporateLinkBindingImpl;
import au.com.jalreto.databinding.FragmentErrorBindingImpl;
import au.com.jalreto.databinding.FragmentErrorDialogBindingImpl;
import au.com.jalreto.databinding.FragmentFeedbackFormBindingImpl;
import au.com.jalreto.databinding.FragmentFeedbackSuccessBindingImpl;
import au.com.jalreto.databinding.FragmentFuelCapReminderBindingImpl;
import au.com.jalreto.databinding.FragmentFuelLockBindingImpl;
import au.com.jalreto.databinding.FragmentFuelLockInstructionsBindingImpl;
import au.com.jalreto.databinding.FragmentFuelOffersBindingImpl;
import au.com.jalreto.databinding.FragmentFuelPriceBindingImpl;
import au.com.jalreto.databinding.FragmentFuelPriceLoadingBindingImpl;
import au.com.jalreto.databinding.FragmentFuelRatingBindingImpl;
import au.com.jalreto.databinding.FragmentFuelRedeemInstructionsBindingImpl;
import au.com.jalreto.databinding.FragmentFuelSavingBindingImpl;
import au.com.jalreto.databinding.FragmentFuelTypeBindingImpl;
import au.com.jalreto.databinding.FragmentGooglePayBindingImpl;
import au.com.jalreto.databinding.FragmentGrabangoPreAuthFailBindingImpl;
import au.com.jalreto.databinding.FragmentGrabangoPreAuthSuccessBindingImpl;
import au.com.jalreto.databinding.FragmentGrabangoShopBindingImpl;
import au.com.jalreto.databinding.FragmentHelpAndSupportBindingImpl;
import au.com.jalreto.databinding.FragmentHomeBindingImpl;
import au.com.jalreto.databinding.FragmentLandingBindingImpl;
import au.com.jalreto.databinding.FragmentLoyaltyCardBindingImpl;
import au.com.jalreto.databinding.FragmentMcoFeatureRouterBindingImpl;
import au.com.jalreto.databinding.FragmentMcoOptionsBindingImpl;
import au.com.jalreto.databinding.FragmentMcoPapErrorBindingImpl;
import au.com.jalreto.databinding.FragmentMcoPermissionsBindingImpl;
import au.com.jalreto.databinding.FragmentMcoRegistrationBindingImpl;
import au.com.jalreto.databinding.FragmentMcoRegistrationRouterBindingImpl;
import au.com.jalreto.databinding.FragmentMcoShopBindingImpl;
import au.com.jalreto.databinding.FragmentMobileNumberVerificationBindingImpl;
import au.com.jalreto.databinding.FragmentMsalAuthBindingImpl;
import au.com.jalreto.databinding.FragmentOffersBindingImpl;
import au.com.jalreto.databinding.FragmentPapDriveAwayBindingImpl;
import au.com.jalreto.databinding.FragmentPapInstructionsBindingImpl;
import au.com.jalreto.databinding.FragmentPapPreauthorisationBindingImpl;
import au.com.jalreto.databinding.FragmentPapSelectAmountBindingImpl;
import au.com.jalreto.databinding.FragmentPapSelectPumpBindingImpl;
import au.com.jalreto.databinding.FragmentPapStartFillingBindingImpl;
import au.com.jalreto.databinding.FragmentPapTrxDetailBindingImpl;
import au.com.jalreto.databinding.FragmentPayNGoOrdersBindingImpl;
import au.com.jalreto.databinding.FragmentPromotionOffersBindingImpl;
import au.com.jalreto.databinding.FragmentQuickTourBindingImpl;
import au.com.jalreto.databinding.FragmentRewardDetailsBindingImpl;
import au.com.jalreto.databinding.FragmentRewardSelectionBindingImpl;
import au.com.jalreto.databinding.FragmentRewardsBindingImpl;
import au.com.jalreto.databinding.FragmentScanningIssursInstructionsBindingImpl;
import au.com.jalreto.databinding.FragmentSettingsBindingImpl;
import au.com.jalreto.databinding.FragmentSettingsPaymentMethodsBindingImpl;
import au.com.jalreto.databinding.FragmentSmsAndEmailBindingImpl;
import au.com.jalreto.databinding.FragmentSplashBindingImpl;
import au.com.jalreto.databinding.FragmentStoreLocatorBindingImpl;
import au.com.jalreto.databinding.FragmentTermsCondsBindingImpl;
import au.com.jalreto.databinding.FragmentTermsCondsLoadingBindingImpl;
import au.com.jalreto.databinding.FragmentVelocityBindingImpl;
import au.com.jalreto.databinding.FragmentWebViewBindingImpl;
import au.com.jalreto.databinding.LayoutActiveRewardBindingImpl;
import au.com.jalreto.databinding.LayoutAppExclusiveBindingImpl;
import au.com.jalreto.databinding.LayoutBasicOfferBindingImpl;
import au.com.jalreto.databinding.LayoutEmptyOfferBindingImpl;
import au.com.jalreto.databinding.LayoutFuelTypeBindingImpl;
import au.com.jalreto.databinding.LayoutLoadingOverlayBindingImpl;
import au.com.jalreto.databinding.LayoutLoadingOverlayWithMsgBindingImpl;
import au.com.jalreto.databinding.LayoutPapAmountItemBindingImpl;
import au.com.jalreto.databinding.LayoutPapTrxDiscountBindingImpl;
import au.com.jalreto.databinding.LayoutPriceBoardBindingImpl;
import au.com.jalreto.databinding.LayoutPromotionOfferBindingImpl;
import au.com.jalreto.databinding.LayoutRewardCounterBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsBottomSheetBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsLoadingBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessFuelBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessFuelElementBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessServicesBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessStoreHoursBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorSearchBarBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorSearchViewBindingImpl;
import au.com.jalreto.databinding.LayoutStoreLocatorServicesItemBindingImpl;
import au.com.jalreto.databinding.McoRegisterNewBiometricFragmentBindingImpl;
import au.com.jalreto.databinding.McoRegistrationPaymentMethodsFragmentBindingImpl;
import au.com.jalreto.databinding.PayngoTooltipViewBindingImpl;
import au.com.jalreto.databinding.SectionWeAcceptBindingImpl;
import au.com.jalreto.databinding.SelfieBindingImpl;
import au.com.jalreto.databinding.SelfieFragmentBindingImpl;
import au.com.jalreto.databinding.SettingsMobilePhoneBindingImpl;
import au.com.jalreto.databinding.SettingsUserProfileViewmodelBindingImpl;
import au.com.jalreto.databinding.StoreLocatorSearchGooglePoweredItemBindingImpl;
import au.com.jalreto.databinding.StoreLocatorSearchItemBindingImpl;
import au.com.jalreto.databinding.StoreLocatorSearchNotFoundItemBindingImpl;
import au.com.jalreto.databinding.SystemAlertViewBindingImpl;
import au.com.jalreto.databinding.ViewActivatedRewardItemBindingImpl;
import au.com.jalreto.databinding.ViewActivatedRewardsBindingImpl;
import au.com.jalreto.databinding.ViewActivatedRewardsHeaderBindingImpl;
import au.com.jalreto.databinding.ViewBonusBindingImpl;
import au.com.jalreto.databinding.ViewBonusImageBindingImpl;
import au.com.jalreto.databinding.ViewClaimRewardDialogBindingImpl;
import au.com.jalreto.databinding.ViewCustomDialogBindingImpl;
import au.com.jalreto.databinding.ViewFplLoadingStateBindingImpl;
import au.com.jalreto.databinding.ViewLandingGraphicPageBindingImpl;
import au.com.jalreto.databinding.ViewNoRewardsBindingImpl;
import au.com.jalreto.databinding.ViewProminentDisclosureBindingImpl;
import au.com.jalreto.databinding.ViewQuickTourPageBindingImpl;
import au.com.jalreto.databinding.ViewRewardItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

/**
 * Every entry point reads layoutIdToCodeMap, and in the shown code only the static block below
 * writes to it, so lookups need no setup beyond loading the class. A lookup that misses the map
 * yields code 0, and every path treats 0 as a layout this class does not handle: both
 * getDataBinder overloads return null and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are dense codes 1 to 114. The codes follow the same order as
   * the put calls, the imports and the switch cases. The capacity of 114 matches the 114 put
   * calls, so the array holds every entry without growing. SparseIntArray.get returns 0 for an
   * absent key, which is why no layout is given code 0: 0 has to stay free to mean "not found".
   */
  public static final SparseIntArray layoutIdToCodeMap=new SparseIntArray(114);

  static {
    // Codes come from each entry's position in this list, not from the ids. Inserting a layout in
    // the middle would shift every later code, and every matching case in createBinding and
    // getDataBinder would have to be renumbered with it. Appending a new layout as 115 leaves all
    // existing codes as they are.
    layoutIdToCodeMap.put(R.layout.activity_main,1);
    layoutIdToCodeMap.put(R.layout.activity_reward_selection,2);
    layoutIdToCodeMap.put(R.layout.activity_test,3);
    layoutIdToCodeMap.put(R.layout.fragment_account_and_settings,4);
    layoutIdToCodeMap.put(R.layout.fragment_active_rewards,5);
    layoutIdToCodeMap.put(R.layout.fragment_add_card,6);
    layoutIdToCodeMap.put(R.layout.fragment_auth_loading_overlay,7);
    layoutIdToCodeMap.put(R.layout.fragment_basic_offers,8);
    layoutIdToCodeMap.put(R.layout.fragment_blank,9);
    layoutIdToCodeMap.put(R.layout.fragment_camera,10);
    layoutIdToCodeMap.put(R.layout.fragment_contact_us,11);
    layoutIdToCodeMap.put(R.layout.fragment_corporate_link,12);
    layoutIdToCodeMap.put(R.layout.fragment_error,13);
    layoutIdToCodeMap.put(R.layout.fragment_error_dialog,14);
    layoutIdToCodeMap.put(R.layout.fragment_feedback_form,15);
    layoutIdToCodeMap.put(R.layout.fragment_feedback_success,16);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_cap_reminder,17);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_lock,18);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_lock_instructions,19);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_offers,20);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_price,21);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_price_loading,22);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_rating,23);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_redeem_instructions,24);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_saving,25);
    layoutIdToCodeMap.put(R.layout.fragment_fuel_type,26);
    layoutIdToCodeMap.put(R.layout.fragment_google_pay,27);
    layoutIdToCodeMap.put(R.layout.fragment_grabango_pre_auth_fail,28);
    layoutIdToCodeMap.put(R.layout.fragment_grabango_pre_auth_success,29);
    layoutIdToCodeMap.put(R.layout.fragment_grabango_shop,30);
    layoutIdToCodeMap.put(R.layout.fragment_help_and_support,31);
    layoutIdToCodeMap.put(R.layout.fragment_home,32);
    layoutIdToCodeMap.put(R.layout.fragment_landing,33);
    layoutIdToCodeMap.put(R.layout.fragment_loyalty_card,34);
    layoutIdToCodeMap.put(R.layout.fragment_mco_feature_router,35);
    layoutIdToCodeMap.put(R.layout.fragment_mco_options,36);
    layoutIdToCodeMap.put(R.layout.fragment_mco_pap_error,37);
    layoutIdToCodeMap.put(R.layout.fragment_mco_permissions,38);
    layoutIdToCodeMap.put(R.layout.fragment_mco_registration,39);
    layoutIdToCodeMap.put(R.layout.fragment_mco_registration_router,40);
    layoutIdToCodeMap.put(R.layout.fragment_mco_shop,41);
    layoutIdToCodeMap.put(R.layout.fragment_mobile_number_verification,42);
    layoutIdToCodeMap.put(R.layout.fragment_msal_auth,43);
    layoutIdToCodeMap.put(R.layout.fragment_offers,44);
    layoutIdToCodeMap.put(R.layout.fragment_pap_drive_away,45);
    layoutIdToCodeMap.put(R.layout.fragment_pap_instructions,46);
    layoutIdToCodeMap.put(R.layout.fragment_pap_preauthorisation,47);
    layoutIdToCodeMap.put(R.layout.fragment_pap_select_amount,48);
    layoutIdToCodeMap.put(R.layout.fragment_pap_select_pump,49);
    // Code 50 is the last one that createBinding handles. (50 - 1) / 50 is 0, so getDataBinder
    // hands it on, while 51 gives 50 / 50 = 1 and goes to the inline second block.
    layoutIdToCodeMap.put(R.layout.fragment_pap_start_filling,50);
    // fragment_pap_trx_detail gets 51, the first code of the second block. Its case sits inside
    // getDataBinder, not in createBinding, so calling createBinding directly with 51 returns null.
    layoutIdToCodeMap.put(R.layout.fragment_pap_trx_detail,51);
    layoutIdToCodeMap.put(R.layout.fragment_pay_n_go_orders,52);
    layoutIdToCodeMap.put(R.layout.fragment_promotion_offers,53);
    layoutIdToCodeMap.put(R.layout.fragment_quick_tour,54);
    layoutIdToCodeMap.put(R.layout.fragment_reward_details,55);
    layoutIdToCodeMap.put(R.layout.fragment_reward_selection,56);
    layoutIdToCodeMap.put(R.layout.fragment_rewards,57);
    layoutIdToCodeMap.put(R.layout.fragment_scanning_issurs_instructions,58);
    layoutIdToCodeMap.put(R.layout.fragment_settings,59);
    layoutIdToCodeMap.put(R.layout.fragment_settings_payment_methods,60);
    layoutIdToCodeMap.put(R.layout.fragment_sms_and_email,61);
    layoutIdToCodeMap.put(R.layout.fragment_splash,62);
    layoutIdToCodeMap.put(R.layout.fragment_store_locator,63);
    layoutIdToCodeMap.put(R.layout.fragment_terms_conds,64);
    layoutIdToCodeMap.put(R.layout.fragment_terms_conds_loading,65);
    layoutIdToCodeMap.put(R.layout.fragment_velocity,66);
    layoutIdToCodeMap.put(R.layout.fragment_web_view,67);
    layoutIdToCodeMap.put(R.layout.layout_active_reward,68);
    layoutIdToCodeMap.put(R.layout.layout_app_exclusive,69);
    layoutIdToCodeMap.put(R.layout.layout_basic_offer,70);
    layoutIdToCodeMap.put(R.layout.layout_empty_offer,71);
    layoutIdToCodeMap.put(R.layout.layout_fuel_type,72);
    layoutIdToCodeMap.put(R.layout.layout_loading_overlay,73);
    layoutIdToCodeMap.put(R.layout.layout_loading_overlay_with_msg,74);
    layoutIdToCodeMap.put(R.layout.layout_pap_amount_item,75);
    layoutIdToCodeMap.put(R.layout.layout_pap_trx_discount,76);
    layoutIdToCodeMap.put(R.layout.layout_price_board,77);
    layoutIdToCodeMap.put(R.layout.layout_promotion_offer,78);
    layoutIdToCodeMap.put(R.layout.layout_reward_counter,79);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_bottom_sheet,80);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_loading,81);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_success,82);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_success_fuel,83);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_success_fuel_element,84);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_success_services,85);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_details_success_store_hours,86);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_search_bar,87);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_search_view,88);
    layoutIdToCodeMap.put(R.layout.layout_store_locator_services_item,89);
    layoutIdToCodeMap.put(R.layout.mco_register_new_biometric_fragment,90);
    layoutIdToCodeMap.put(R.layout.mco_registration_payment_methods_fragment,91);
    layoutIdToCodeMap.put(R.layout.payngo_tooltip_view,92);
    layoutIdToCodeMap.put(R.layout.section_we_accept,93);
    layoutIdToCodeMap.put(R.layout.selfie,94);
    layoutIdToCodeMap.put(R.layout.selfie_fragment,95);
    layoutIdToCodeMap.put(R.layout.settings_mobile_phone,96);
    layoutIdToCodeMap.put(R.layout.settings_user_profile_viewmodel,97);
    layoutIdToCodeMap.put(R.layout.store_locator_search_google_powered_item,98);
    layoutIdToCodeMap.put(R.layout.store_locator_search_item,99);
    // Code 100 still belongs to the second block, because (100 - 1) / 50 is 1. Code 101 on the
    // next line starts the third block.
    layoutIdToCodeMap.put(R.layout.store_locator_search_not_found_item,100);
    layoutIdToCodeMap.put(R.layout.system_alert_view,101);
    layoutIdToCodeMap.put(R.layout.view_activated_reward_item,102);
    layoutIdToCodeMap.put(R.layout.view_activated_rewards,103);
    layoutIdToCodeMap.put(R.layout.view_activated_rewards_header,104);
    layoutIdToCodeMap.put(R.layout.view_bonus,105);
    layoutIdToCodeMap.put(R.layout.view_bonus_image,106);
    layoutIdToCodeMap.put(R.layout.view_claim_reward_dialog,107);
    layoutIdToCodeMap.put(R.layout.view_custom_dialog,108);
    layoutIdToCodeMap.put(R.layout.view_fpl_loading_state,109);
    layoutIdToCodeMap.put(R.layout.view_landing_graphic_page,110);
    layoutIdToCodeMap.put(R.layout.view_no_rewards,111);
    layoutIdToCodeMap.put(R.layout.view_prominent_disclosure,112);
    layoutIdToCodeMap.put(R.layout.view_quick_tour_page,113);
    // 114 is the highest code. A layout appended as 115 would land in block (115 - 1) / 50 = 2, so
    // its case would go in the third inner switch. A code of 151 or more gives block 3, which has
    // no outer case, so getDataBinder would return null for it.
    layoutIdToCodeMap.put(R.layout.view_reward_item,114);
  }

  /**
   * Builds the binding for codes 1 to 50 only. For each code it checks that tag equals the exact
   * string for that layout and builds the matching binding class from the view. A tag that does
   * not match, including a null or non-String tag, throws IllegalArgumentException naming the
   * layout and showing what was received. Codes outside 1 to 50 match no case and return null. It
   * has no null-tag check of its own, so direct callers get the IllegalArgumentException path
   * rather than the RuntimeException that getDataBinder throws first.
   */
  public static ViewDataBinding createBinding(View view, int layoutCode, Object tag) {
    // The switch is on the code from layoutIdToCodeMap, not on the layout id, so callers must
    // translate first. A raw layout id passed here selects a case only if it happens to equal a
    // code between 1 and 50.
    switch(layoutCode) {
      case  1: {
        // equals is called on the string literal, so a null tag just fails the test instead of
        // throwing NullPointerException; a tag that is not a String, or that differs by any
        // character, also fails. Example: the tag "layout/activity_main_0" builds
        // ActivityMainBindingImpl, while "layout/activity_main_1" throws.
        if ("layout/activity_main_0".equals(tag)) {
          // null is passed as the first constructor argument and the inflated view as the second.
          // The DataBindingComponent that getDataBinder receives is not passed on to any binding
          // built here.
          return new ActivityMainBindingImpl(null, view);
        }
        // Every case ends in a throw, not a break, so once a code matches, control never reaches
        // the return null at the end of the method. That return serves only codes with no case.
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_main is invalid. Received: ", tag));
      }
      case  2: {
        if ("layout/activity_reward_selection_0".equals(tag)) {
          return new ActivityRewardSelectionBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_reward_selection is invalid. Received: ", tag));
      }
      case  3: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_test is invalid. Received: ", tag));
      }
      case  4: {
        if ("layout/fragment_account_and_settings_0".equals(tag)) {
          return new FragmentAccountAndSettingsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_account_and_settings is invalid. Received: ", tag));
      }
      case  5: {
        if ("layout/fragment_active_rewards_0".equals(tag)) {
          return new FragmentActiveRewardsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_active_rewards is invalid. Received: ", tag));
      }
      case  6: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new FragmentAddCardBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_add_card is invalid. Received: ", tag));
      }
      case  7: {
        // The tag must include the whole layout name, so a view tagged
        // "layout/fragment_auth_loading_overlay_0" matches only code 7. It is rejected if its
        // layout id maps to the code of layout_loading_overlay, even though the names overlap.
        if ("layout/fragment_auth_loading_overlay_0".equals(tag)) {
          return new FragmentAuthLoadingOverlayBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_auth_loading_overlay is invalid. Received: ", tag));
      }
      case  8: {
        if ("layout/fragment_basic_offers_0".equals(tag)) {
          return new FragmentBasicOffersBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_basic_offers is invalid. Received: ", tag));
      }
      case  9: {
        if ("layout/fragment_blank_0".equals(tag)) {
          return new FragmentBlankBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_blank is invalid. Received: ", tag));
      }
      case  10: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_camera is invalid. Received: ", tag));
      }
      case  11: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_contact_us is invalid. Received: ", tag));
      }
      case  12: {
        if ("layout/fragment_corporate_link_0".equals(tag)) {
          return new FragmentCorporateLinkBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_corporate_link is invalid. Received: ", tag));
      }
      case  13: {
        if ("layout/fragment_error_0".equals(tag)) {
          return new FragmentErrorBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_error is invalid. Received: ", tag));
      }
      case  14: {
        if ("layout/fragment_error_dialog_0".equals(tag)) {
          return new FragmentErrorDialogBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_error_dialog is invalid. Received: ", tag));
      }
      case  15: {
        if ("layout/fragment_feedback_form_0".equals(tag)) {
          return new FragmentFeedbackFormBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_feedback_form is invalid. Received: ", tag));
      }
      case  16: {
        if ("layout/fragment_feedback_success_0".equals(tag)) {
          return new FragmentFeedbackSuccessBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_feedback_success is invalid. Received: ", tag));
      }
      case  17: {
        if ("layout/fragment_fuel_cap_reminder_0".equals(tag)) {
          return new FragmentFuelCapReminderBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_cap_reminder is invalid. Received: ", tag));
      }
      case  18: {
        if ("layout/fragment_fuel_lock_0".equals(tag)) {
          return new FragmentFuelLockBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_lock is invalid. Received: ", tag));
      }
      case  19: {
        // fragment_fuel_lock and fragment_fuel_lock_instructions share a prefix but are kept
        // apart, because the comparison is whole-string equality, not a prefix test. The shorter
        // tag reaching code 19 throws.
        if ("layout/fragment_fuel_lock_instructions_0".equals(tag)) {
          return new FragmentFuelLockInstructionsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_lock_instructions is invalid. Received: ", tag));
      }
      case  20: {
        if ("layout/fragment_fuel_offers_0".equals(tag)) {
          return new FragmentFuelOffersBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_offers is invalid. Received: ", tag));
      }
      case  21: {
        if ("layout/fragment_fuel_price_0".equals(tag)) {
          return new FragmentFuelPriceBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_price is invalid. Received: ", tag));
      }
      case  22: {
        if ("layout/fragment_fuel_price_loading_0".equals(tag)) {
          return new FragmentFuelPriceLoadingBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_price_loading is invalid. Received: ", tag));
      }
      case  23: {
        if ("layout/fragment_fuel_rating_0".equals(tag)) {
          return new FragmentFuelRatingBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_rating is invalid. Received: ", tag));
      }
      case  24: {
        if ("layout/fragment_fuel_redeem_instructions_0".equals(tag)) {
          return new FragmentFuelRedeemInstructionsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_redeem_instructions is invalid. Received: ", tag));
      }
      case  25: {
        if ("layout/fragment_fuel_saving_0".equals(tag)) {
          return new FragmentFuelSavingBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_saving is invalid. Received: ", tag));
      }
      case  26: {
        if ("layout/fragment_fuel_type_0".equals(tag)) {
          return new FragmentFuelTypeBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_fuel_type is invalid. Received: ", tag));
      }
      case  27: {
        if ("layout/fragment_google_pay_0".equals(tag)) {
          return new FragmentGooglePayBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_google_pay is invalid. Received: ", tag));
      }
      case  28: {
        if ("layout/fragment_grabango_pre_auth_fail_0".equals(tag)) {
          return new FragmentGrabangoPreAuthFailBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_grabango_pre_auth_fail is invalid. Received: ", tag));
      }
      case  29: {
        if ("layout/fragment_grabango_pre_auth_success_0".equals(tag)) {
          return new FragmentGrabangoPreAuthSuccessBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_grabango_pre_auth_success is invalid. Received: ", tag));
      }
      case  30: {
        if ("layout/fragment_grabango_shop_0".equals(tag)) {
          return new FragmentGrabangoShopBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_grabango_shop is invalid. Received: ", tag));
      }
      case  31: {
        if ("layout/fragment_help_and_support_0".equals(tag)) {
          return new FragmentHelpAndSupportBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_help_and_support is invalid. Received: ", tag));
      }
      case  32: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_home is invalid. Received: ", tag));
      }
      case  33: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_landing is invalid. Received: ", tag));
      }
      case  34: {
        if ("layout/fragment_loyalty_card_0".equals(tag)) {
          return new FragmentLoyaltyCardBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_loyalty_card is invalid. Received: ", tag));
      }
      case  35: {
        if ("layout/fragment_mco_feature_router_0".equals(tag)) {
          return new FragmentMcoFeatureRouterBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_feature_router is invalid. Received: ", tag));
      }
      case  36: {
        if ("layout/fragment_mco_options_0".equals(tag)) {
          return new FragmentMcoOptionsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_options is invalid. Received: ", tag));
      }
      case  37: {
        if ("layout/fragment_mco_pap_error_0".equals(tag)) {
          return new FragmentMcoPapErrorBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_pap_error is invalid. Received: ", tag));
      }
      case  38: {
        if ("layout/fragment_mco_permissions_0".equals(tag)) {
          return new FragmentMcoPermissionsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_permissions is invalid. Received: ", tag));
      }
      case  39: {
        if ("layout/fragment_mco_registration_0".equals(tag)) {
          return new FragmentMcoRegistrationBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_registration is invalid. Received: ", tag));
      }
      case  40: {
        if ("layout/fragment_mco_registration_router_0".equals(tag)) {
          return new FragmentMcoRegistrationRouterBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_registration_router is invalid. Received: ", tag));
      }
      case  41: {
        if ("layout/fragment_mco_shop_0".equals(tag)) {
          return new FragmentMcoShopBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mco_shop is invalid. Received: ", tag));
      }
      case  42: {
        if ("layout/fragment_mobile_number_verification_0".equals(tag)) {
          return new FragmentMobileNumberVerificationBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_mobile_number_verification is invalid. Received: ", tag));
      }
      case  43: {
        if ("layout/fragment_msal_auth_0".equals(tag)) {
          return new FragmentMsalAuthBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_msal_auth is invalid. Received: ", tag));
      }
      case  44: {
        if ("layout/fragment_offers_0".equals(tag)) {
          return new FragmentOffersBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_offers is invalid. Received: ", tag));
      }
      case  45: {
        if ("layout/fragment_pap_drive_away_0".equals(tag)) {
          return new FragmentPapDriveAwayBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_drive_away is invalid. Received: ", tag));
      }
      case  46: {
        if ("layout/fragment_pap_instructions_0".equals(tag)) {
          return new FragmentPapInstructionsBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_instructions is invalid. Received: ", tag));
      }
      case  47: {
        if ("layout/fragment_pap_preauthorisation_0".equals(tag)) {
          return new FragmentPapPreauthorisationBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_preauthorisation is invalid. Received: ", tag));
      }
      case  48: {
        if ("layout/fragment_pap_select_amount_0".equals(tag)) {
          return new FragmentPapSelectAmountBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_select_amount is invalid. Received: ", tag));
      }
      case  49: {
        if ("layout/fragment_pap_select_pump_0".equals(tag)) {
          return new FragmentPapSelectPumpBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_select_pump is invalid. Received: ", tag));
      }
      case  50: {
        if ("layout/fragment_pap_start_filling_0".equals(tag)) {
          return new FragmentPapStartFillingBindingImpl(null, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_start_filling is invalid. Received: ", tag));
      }
    }
    // Reached only when layoutCode matches none of cases 1 to 50, for example 0 or any code of 51
    // and above. The caller then gets null, which means no binding for this code rather than an
    // error.
    return null;
  }

  /**
   * Returns a new list on each call holding two more mappers: the androidx base adapters mapper
   * and the mapper in the au.com.jalreto.uicomponent package. With androidx data binding,
   * dependencies returned here join the set of mappers the runtime asks. A layout not in this
   * class's table gets null from here, so its binding can only come from one of those mappers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is sized to the two add calls that follow. The list is not wrapped as
    // unmodifiable, so a caller could add to it without affecting later calls, since each call
    // builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.com.jalreto.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates layoutId to its code, rejects a null tag, then sends the code to its block of
   * fifty. Each call builds a new binding object, and nothing is cached here. An unknown layout id
   * returns null. A known layout whose tag text differs from the expected string throws
   * IllegalArgumentException. A code inside a block but without a case would break out of the
   * inner switch and also return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id missing from the map, SparseIntArray.get gives 0. The check on the next line then
    // skips the tag read and all switch work.
    int localizedLayoutId = layoutIdToCodeMap.get(layoutId);
    // Only positive codes go on. With 0, the method falls straight through to the final return
    // null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read once and used for every comparison below, so it must already hold the
      // "layout/<name>_0" string when this runs. Nothing here sets or changes the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails before any code is looked at, and it throws RuntimeException rather
        // than the IllegalArgumentException a wrong non-null tag produces. Callers that catch only
        // IllegalArgumentException will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds codes 1 to 50: for example 32 gives (32 - 1) / 50 = 0. createBinding runs
        // the same exact tag check, so it throws or returns just as the inline cases in the other
        // blocks do.
        case 0: {
          return createBinding(view, localizedLayoutId, tag);
        }
        // Block 1 holds codes 51 to 100: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1. Every
        // code in that range has its own case below.
        case 1: {
          switch(localizedLayoutId) {
            case  51: {
              if ("layout/fragment_pap_trx_detail_0".equals(tag)) {
                return new FragmentPapTrxDetailBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pap_trx_detail is invalid. Received: ", tag));
            }
            case  52: {
              if ("layout/fragment_pay_n_go_orders_0".equals(tag)) {
                return new FragmentPayNGoOrdersBindingImpl(null, view);
              }
              // The message names the layout that owns code 52, not the layout named in the tag. A
              // view tagged for another layout but reaching this code is reported as an invalid
              // fragment_pay_n_go_orders tag.
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pay_n_go_orders is invalid. Received: ", tag));
            }
            case  53: {
              if ("layout/fragment_promotion_offers_0".equals(tag)) {
                return new FragmentPromotionOffersBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_promotion_offers is invalid. Received: ", tag));
            }
            case  54: {
              if ("layout/fragment_quick_tour_0".equals(tag)) {
                return new FragmentQuickTourBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_quick_tour is invalid. Received: ", tag));
            }
            case  55: {
              if ("layout/fragment_reward_details_0".equals(tag)) {
                return new FragmentRewardDetailsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_reward_details is invalid. Received: ", tag));
            }
            case  56: {
              // fragment_reward_selection at 56 and activity_reward_selection at 2 share most of
              // their names but sit in different blocks. Each accepts only its own full tag
              // string.
              if ("layout/fragment_reward_selection_0".equals(tag)) {
                return new FragmentRewardSelectionBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_reward_selection is invalid. Received: ", tag));
            }
            case  57: {
              if ("layout/fragment_rewards_0".equals(tag)) {
                return new FragmentRewardsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_rewards is invalid. Received: ", tag));
            }
            case  58: {
              // The expected tag uses the layout name exactly as it stands in R.layout,
              // fragment_scanning_issurs_instructions. String.equals is case-sensitive, so the
              // view's tag must use that same spelling and case.
              if ("layout/fragment_scanning_issurs_instructions_0".equals(tag)) {
                return new FragmentScanningIssursInstructionsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_scanning_issurs_instructions is invalid. Received: ", tag));
            }
            case  59: {
              if ("layout/fragment_settings_0".equals(tag)) {
                return new FragmentSettingsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_settings is invalid. Received: ", tag));
            }
            case  60: {
              if ("layout/fragment_settings_payment_methods_0".equals(tag)) {
                return new FragmentSettingsPaymentMethodsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_settings_payment_methods is invalid. Received: ", tag));
            }
            case  61: {
              if ("layout/fragment_sms_and_email_0".equals(tag)) {
                return new FragmentSmsAndEmailBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sms_and_email is invalid. Received: ", tag));
            }
            case  62: {
              if ("layout/fragment_splash_0".equals(tag)) {
                return new FragmentSplashBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_splash is invalid. Received: ", tag));
            }
            case  63: {
              if ("layout/fragment_store_locator_0".equals(tag)) {
                return new FragmentStoreLocatorBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_store_locator is invalid. Received: ", tag));
            }
            case  64: {
              if ("layout/fragment_terms_conds_0".equals(tag)) {
                return new FragmentTermsCondsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_terms_conds is invalid. Received: ", tag));
            }
            case  65: {
              if ("layout/fragment_terms_conds_loading_0".equals(tag)) {
                return new FragmentTermsCondsLoadingBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_terms_conds_loading is invalid. Received: ", tag));
            }
            case  66: {
              if ("layout/fragment_velocity_0".equals(tag)) {
                return new FragmentVelocityBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_velocity is invalid. Received: ", tag));
            }
            case  67: {
              if ("layout/fragment_web_view_0".equals(tag)) {
                return new FragmentWebViewBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_web_view is invalid. Received: ", tag));
            }
            case  68: {
              if ("layout/layout_active_reward_0".equals(tag)) {
                return new LayoutActiveRewardBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_active_reward is invalid. Received: ", tag));
            }
            case  69: {
              if ("layout/layout_app_exclusive_0".equals(tag)) {
                return new LayoutAppExclusiveBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_app_exclusive is invalid. Received: ", tag));
            }
            case  70: {
              if ("layout/layout_basic_offer_0".equals(tag)) {
                return new LayoutBasicOfferBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_basic_offer is invalid. Received: ", tag));
            }
            case  71: {
              if ("layout/layout_empty_offer_0".equals(tag)) {
                return new LayoutEmptyOfferBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_empty_offer is invalid. Received: ", tag));
            }
            case  72: {
              if ("layout/layout_fuel_type_0".equals(tag)) {
                return new LayoutFuelTypeBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_fuel_type is invalid. Received: ", tag));
            }
            case  73: {
              if ("layout/layout_loading_overlay_0".equals(tag)) {
                return new LayoutLoadingOverlayBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_loading_overlay is invalid. Received: ", tag));
            }
            case  74: {
              if ("layout/layout_loading_overlay_with_msg_0".equals(tag)) {
                return new LayoutLoadingOverlayWithMsgBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_loading_overlay_with_msg is invalid. Received: ", tag));
            }
            case  75: {
              if ("layout/layout_pap_amount_item_0".equals(tag)) {
                return new LayoutPapAmountItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_pap_amount_item is invalid. Received: ", tag));
            }
            case  76: {
              if ("layout/layout_pap_trx_discount_0".equals(tag)) {
                return new LayoutPapTrxDiscountBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_pap_trx_discount is invalid. Received: ", tag));
            }
            case  77: {
              if ("layout/layout_price_board_0".equals(tag)) {
                return new LayoutPriceBoardBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_price_board is invalid. Received: ", tag));
            }
            case  78: {
              if ("layout/layout_promotion_offer_0".equals(tag)) {
                return new LayoutPromotionOfferBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_promotion_offer is invalid. Received: ", tag));
            }
            case  79: {
              if ("layout/layout_reward_counter_0".equals(tag)) {
                return new LayoutRewardCounterBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_reward_counter is invalid. Received: ", tag));
            }
            case  80: {
              if ("layout/layout_store_locator_details_bottom_sheet_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsBottomSheetBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_bottom_sheet is invalid. Received: ", tag));
            }
            case  81: {
              if ("layout/layout_store_locator_details_loading_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsLoadingBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_loading is invalid. Received: ", tag));
            }
            case  82: {
              if ("layout/layout_store_locator_details_success_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsSuccessBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_success is invalid. Received: ", tag));
            }
            case  83: {
              if ("layout/layout_store_locator_details_success_fuel_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsSuccessFuelBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_success_fuel is invalid. Received: ", tag));
            }
            case  84: {
              if ("layout/layout_store_locator_details_success_fuel_element_0".equals(tag)) {
                // Several store-locator layouts share long prefixes, and each still needs its own
                // full tag. For code 84 only
                // "layout/layout_store_locator_details_success_fuel_element_0" is accepted, and
                // the tag belonging to code 83 is rejected here.
                return new LayoutStoreLocatorDetailsSuccessFuelElementBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_success_fuel_element is invalid. Received: ", tag));
            }
            case  85: {
              if ("layout/layout_store_locator_details_success_services_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsSuccessServicesBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_success_services is invalid. Received: ", tag));
            }
            case  86: {
              if ("layout/layout_store_locator_details_success_store_hours_0".equals(tag)) {
                return new LayoutStoreLocatorDetailsSuccessStoreHoursBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_details_success_store_hours is invalid. Received: ", tag));
            }
            case  87: {
              if ("layout/layout_store_locator_search_bar_0".equals(tag)) {
                return new LayoutStoreLocatorSearchBarBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_search_bar is invalid. Received: ", tag));
            }
            case  88: {
              if ("layout/layout_store_locator_search_view_0".equals(tag)) {
                return new LayoutStoreLocatorSearchViewBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_search_view is invalid. Received: ", tag));
            }
            case  89: {
              if ("layout/layout_store_locator_services_item_0".equals(tag)) {
                return new LayoutStoreLocatorServicesItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for layout_store_locator_services_item is invalid. Received: ", tag));
            }
            case  90: {
              if ("layout/mco_register_new_biometric_fragment_0".equals(tag)) {
                return new McoRegisterNewBiometricFragmentBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for mco_register_new_biometric_fragment is invalid. Received: ", tag));
            }
            case  91: {
              if ("layout/mco_registration_payment_methods_fragment_0".equals(tag)) {
                return new McoRegistrationPaymentMethodsFragmentBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for mco_registration_payment_methods_fragment is invalid. Received: ", tag));
            }
            case  92: {
              if ("layout/payngo_tooltip_view_0".equals(tag)) {
                return new PayngoTooltipViewBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for payngo_tooltip_view is invalid. Received: ", tag));
            }
            case  93: {
              if ("layout/section_we_accept_0".equals(tag)) {
                return new SectionWeAcceptBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for section_we_accept is invalid. Received: ", tag));
            }
            case  94: {
              if ("layout/selfie_0".equals(tag)) {
                return new SelfieBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for selfie is invalid. Received: ", tag));
            }
            case  95: {
              if ("layout/selfie_fragment_0".equals(tag)) {
                // selfie and selfie_fragment differ only by a suffix. Because the test is exact
                // equality, "layout/selfie_0" builds SelfieBindingImpl under code 94 but throws
                // under code 95.
                return new SelfieFragmentBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for selfie_fragment is invalid. Received: ", tag));
            }
            case  96: {
              if ("layout/settings_mobile_phone_0".equals(tag)) {
                return new SettingsMobilePhoneBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for settings_mobile_phone is invalid. Received: ", tag));
            }
            case  97: {
              if ("layout/settings_user_profile_viewmodel_0".equals(tag)) {
                return new SettingsUserProfileViewmodelBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for settings_user_profile_viewmodel is invalid. Received: ", tag));
            }
            case  98: {
              if ("layout/store_locator_search_google_powered_item_0".equals(tag)) {
                return new StoreLocatorSearchGooglePoweredItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for store_locator_search_google_powered_item is invalid. Received: ", tag));
            }
            case  99: {
              if ("layout/store_locator_search_item_0".equals(tag)) {
                return new StoreLocatorSearchItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for store_locator_search_item is invalid. Received: ", tag));
            }
            case  100: {
              if ("layout/store_locator_search_not_found_item_0".equals(tag)) {
                return new StoreLocatorSearchNotFoundItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for store_locator_search_not_found_item is invalid. Received: ", tag));
            }
          }
          // Taken only if a code from 51 to 100 has no case. Every listed case returns or throws,
          // so with the current table control never gets here. If it did, the method would end in
          // return null.
          break;
        }
        // Block 2 covers codes 101 to 150, but only 101 to 114 are in the table: 101 gives 100 /
        // 50 = 2 and 114 gives 113 / 50 = 2.
        case 2: {
          switch(localizedLayoutId) {
            case  101: {
              if ("layout/system_alert_view_0".equals(tag)) {
                // Once the code is known, the layout id is not checked again. The match rests on
                // the code from the table and on the tag string alone.
                return new SystemAlertViewBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for system_alert_view is invalid. Received: ", tag));
            }
            case  102: {
              if ("layout/view_activated_reward_item_0".equals(tag)) {
                return new ViewActivatedRewardItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_activated_reward_item is invalid. Received: ", tag));
            }
            case  103: {
              if ("layout/view_activated_rewards_0".equals(tag)) {
                return new ViewActivatedRewardsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_activated_rewards is invalid. Received: ", tag));
            }
            case  104: {
              if ("layout/view_activated_rewards_header_0".equals(tag)) {
                return new ViewActivatedRewardsHeaderBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_activated_rewards_header is invalid. Received: ", tag));
            }
            case  105: {
              if ("layout/view_bonus_0".equals(tag)) {
                return new ViewBonusBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_bonus is invalid. Received: ", tag));
            }
            case  106: {
              if ("layout/view_bonus_image_0".equals(tag)) {
                return new ViewBonusImageBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_bonus_image is invalid. Received: ", tag));
            }
            case  107: {
              if ("layout/view_claim_reward_dialog_0".equals(tag)) {
                return new ViewClaimRewardDialogBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_claim_reward_dialog is invalid. Received: ", tag));
            }
            case  108: {
              if ("layout/view_custom_dialog_0".equals(tag)) {
                return new ViewCustomDialogBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_custom_dialog is invalid. Received: ", tag));
            }
            case  109: {
              if ("layout/view_fpl_loading_state_0".equals(tag)) {
                return new ViewFplLoadingStateBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_fpl_loading_state is invalid. Received: ", tag));
            }
            case  110: {
              if ("layout/view_landing_graphic_page_0".equals(tag)) {
                return new ViewLandingGraphicPageBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_landing_graphic_page is invalid. Received: ", tag));
            }
            case  111: {
              if ("layout/view_no_rewards_0".equals(tag)) {
                return new ViewNoRewardsBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_no_rewards is invalid. Received: ", tag));
            }
            case  112: {
              if ("layout/view_prominent_disclosure_0".equals(tag)) {
                return new ViewProminentDisclosureBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_prominent_disclosure is invalid. Received: ", tag));
            }
            case  113: {
              if ("layout/view_quick_tour_page_0".equals(tag)) {
                return new ViewQuickTourPageBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_quick_tour_page is invalid. Received: ", tag));
            }
            case  114: {
              if ("layout/view_reward_item_0".equals(tag)) {
                return new ViewRewardItemBindingImpl(null, view);
              }
              throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_reward_item is invalid. Received: ", tag));
            }
          }
          // Codes 115 to 150 would reach this inner switch, match nothing and end here, then fall
          // to return null. A layout given such a code needs a case added above, or no binding is
          // ever built for it.
          break;
        }
      }
    }
    // Reached for unknown layouts, whose code is 0, and for any code whose block or case is
    // missing. A code of 151 or more computes block 3, which has no outer case.
    return null;
  }

  /**
   * Overload for a layout given as several root views. An empty array returns null before the map
   * is read. For a known layout it checks only that the first view carries a tag and throws
   * RuntimeException if that tag is null. Every path that does not throw returns null, and no
   * binding object is built from the array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes past the end. The array itself must not
    // be null, because reading length on a null array throws NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Uses the same code lookup as the single-view overload. An unknown layout skips the tag check
    // entirely and returns null.
    int localizedLayoutId = layoutIdToCodeMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the later views are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding tag back to a layout id. The tag must start with "layout/" and end with "_0",
   * and the text between them is used as a field name on R.layout and read by reflection. The id
   * is returned only if this class's table holds it. Otherwise the result is 0, and the same goes
   * for a null tag, a tag without the prefix or suffix, and a name with no such field.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first, so startsWith is never called on null. Example:
    // "layout/fragment_home_1" fails the suffix test and returns 0 without any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the 7-character "layout/" prefix and the 2-character "_0"
      // suffix. For example, "layout/fragment_home_0" is 22 characters long, so substring(7, 20)
      // gives "fragment_home". getInt(null) reads the field as a static value.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The id read by reflection is checked against layoutIdToCodeMap, so only layouts that
      // getDataBinder can build are reported. A name that exists in R.layout but was never put in
      // the map returns 0.
      return layoutIdToCodeMap.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Returns the name of the first public field of BR whose int value equals localId, or null if
   * none matches. getFields makes no promise about order, so if two fields held the same value,
   * which name comes back is not fixed. The search is linear over all fields on every call, with
   * no cache.
   */
  @Override
  public String convertBrIdToString(int localId) {
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field. A field that cannot be accessed ends the whole search
        // at once with null; the loop does not skip to the next field.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    // Reached when no field holds localId, for example an int that matches none of the values read
    // from BR.
    return null;
  }
}
