/*
 * Constants identifying fragments; like ActivityTag, they carry nothing but their name and
 * declaration order.
 */
package au.com.syviria.contants;

/**
 * Used to identify fragments.
 *
 */
public enum FragTag {
  StoresMap,
  StoreServices,
  FuelLock,
  FuelLockMapView,
  FuelLockInstruction,
  FuelLockConfirmation,
  FuelPriceLocked,
  FinePrint,
  MyOffers,
  OurFuels,
  PromotionDetail,
  VoucherDetail,
  Settings
}
