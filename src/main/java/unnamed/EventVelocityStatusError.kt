/*
 * Analytics error event for the Velocity screen. It fixes the error attributes and attaches the
 * customer and loyalty ids, which are its only parcelled state.
 */
package unnamed

import android.os.Parcel

data class EventVelocityStatusError(val customerId: String, val loyaltyId: String) :
  BaseEvent(
    listOf(
      AppSectionDestination(VelocityAppSection.instance),
      ErrorContext(ErrorContextKey),
      ErrorMessage(ErrorMessageKey),
      ScreenName(VelocityScreen),
      EventNameAttribute("error"),
      EventLabel(EventLabelKey),
      EpsilonModeCreator.DEFAULT,
      UserAuthState(CustomerAttribute),
      CustomerIdAttribute(customerId),
      UserLoyaltyId(loyaltyId),
    )
  ) {
  /**
   * Only the two ids are written, customerId first, so reading them back must follow the same
   * order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(customerId)
    out.writeString(loyaltyId)
  }

  companion object {
    @JvmField val CREATOR = ParcelableCreator<EventVelocityStatusError>(19)
  }
}
