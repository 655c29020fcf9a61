/*
 * Constants naming each child activity; they carry no data beyond their name and order.
 */
package au.com.syviria.contants;

/**
 * Used to identify child activity.
 *
 */
public enum ActivityTag {
  Register,
  Login,
  ForgotPassword,
  GiftCardTransfer,
  TopUp,
  Settings,
  AccountDetails,
  PaymentDetails,
  FinePrint,
  Onboarding,
  FuelPriceLockHistory,
  MissedDiscount
}
