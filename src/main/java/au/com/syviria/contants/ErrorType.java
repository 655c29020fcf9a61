/*
 * Links each failing operation to the string resource of the message shown for it. Each constant
 * fixes its resource id when the enum class initialises and exposes it through a public final
 * field, so callers look up the id and resolve the text themselves. Several operations share a
 * family of entries, such as the credit card, top-up and fuel price lock steps, each stage having
 * its own message.
 */
package au.com.syviria.contants;

import au.com.fuel7eleven.R;

/**
 * Enum of errors, each with the message to display.
 *
 */
public enum ErrorType {
  ERROR_TYPE_REGISTER(R.string.error_code_register_touch),
  ERROR_TYPE_RESET_PASSWORD(R.string.error_code_reset_pass_touch),
  ERROR_TYPE_CONFIRM_PASSWORD(R.string.error_code_confirm_new_pass_touch),
  ERROR_TYPE_VERIFY_ACCOUNT(R.string.error_code_verify_acct_touch),
  ERROR_TYPE_LOGIN_TOUCH(R.string.error_code_login_touch),
  /**
   * The two login entries point at different messages, so a caller must pick the one matching
   * where the login failed.
   */
  ERROR_TYPE_LOGIN_VMOB(R.string.error_code_login_vmob),
  ERROR_TYPE_START_CC_REGO(R.string.error_code_start_cc_rego_touch),
  ERROR_TYPE_SET_UP_CC(R.string.error_code_set_up_cc_pay_url),
  ERROR_TYPE_CONFIRM_CC_REGO(R.string.error_code_confirm_cc_rego_touch),
  ERROR_TYPE_GET_CC_LIST(R.string.error_code_get_cc_list_touch),
  ERROR_TYPE_START_TOP_UP(R.string.error_code_start_top_up_touch),
  ERROR_TYPE_VALIDATE_TOP_UP(R.string.error_code_validate_top_up_ts),
  ERROR_TYPE_CONFIRM_TOP_UP(R.string.error_code_confirm_top_up_touch),
  ERROR_TYPE_GIFT_CARD_BALANCE(R.string.error_code_get_gift_card_balance_touch),
  ERROR_TYPE_TRANSFER_GIFT_CARD(R.string.error_code_transfer_gift_card_touch),
  ERROR_TYPE_START_FPL_SESSION(R.string.error_code_start_fpl_session_touch),
  ERROR_TYPE_CONFIRM_FPL_VOUCHER(R.string.error_code_confirm_fpl_session_touch),
  ERROR_TYPE_SEND_SMS_CODE(R.string.error_code_send_sms_code),
  ERROR_TYPE_VERIFY_SMS_CODE(R.string.error_code_verify_sms_code),
  ERROR_TYPE_FRAUD_CHECK(R.string.error_code_fraud_check),
  /**
   * The three KYC entries split a check result into no match, rate limited and failed, each with
   * its own message.
   */
  ERROR_TYPE_KYC_NO_MATCH(R.string.error_code_kyc_check_no_match),
  ERROR_TYPE_KYC_RATE_LIMIT(R.string.error_code_kyc_check_rate_limited),
  ERROR_TYPE_KYC_FAILED(R.string.error_code_kyc_check_failed);

  /**
   * The error message resource id to be displayed
   */
  public final int messageResId;

  /**
   * Constructor to initialize this object with the respective error message
   *
   * @param messageResId The error message resource id to be displayed
   */
  ErrorType(int messageResId) {
    // Assigned once per constant; being final, it cannot change afterwards.
    this.messageResId = messageResId;
  }
}
