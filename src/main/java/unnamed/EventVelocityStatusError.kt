package unnamed

import android.os.Parcel

data class EventVelocityStatusError(val customerId: String, val loyaltyId: String) :
  BaseEvent(
    listOf(
      AppSectionDestination(AppSection),
      ErrorContextData(ErrorContextKey),
      ErrorMessage(ErrorMessageKey),
      ScreenName(ScreenName2),
      EventNameAttribute("error"),
      EventLabel(EventLabelKey),
      EpsilonModeCreator,
      UserAuthState(CustomerAttribute),
      CustomerIdAttribute(customerId),
      UserLoyaltyId(loyaltyId),
    )
  ) {
  /**
   * Writes customerId then loyaltyId, the only non-constant attributes; reading must follow the
   * same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(customerId)
    out.writeString(loyaltyId)
  }

  companion object {
    @JvmField val CREATOR = ParcelableCreator<EventVelocityStatusError>(19)
  }
}
