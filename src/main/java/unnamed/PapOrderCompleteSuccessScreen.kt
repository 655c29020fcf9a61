/*
 * Builds the analytics event for the order success view. Each constructor value becomes one
 * attribute in the list passed to AnalyticsEvent2, next to fixed entries for the store key,
 * default metadata, both view names and a SALE order type.
 */
package unnamed

/**
 * The attribute list is built from these nine values whenever an instance is created, including
 * through copy.
 */
data class PapOrderCompleteSuccessScreen(
  val storeId: String,
  val storeLocation: String,
  val fuelGrade: String,
  val fuelQuantity: Double,
  val fuelSavingAmount: Double,
  val orderPaymentType: String,
  val orderSubTotal: Double,
  val orderTax: Double,
  val orderTotal: Double,
) : AnalyticsEvent2(
  listOf(
    EventPayload(StoreKey.instance),
    EventMetadata(EventMetadataType.DEFAULT),
    TealiumTrackView("order_success_view"),
    TealiumTypeTrackView("PAGE VIEW"),
    StoreIdAttribute(storeId),
    StoreLocationAttribute(storeLocation),
    FuelAndGoFuelGrade(fuelGrade),
    FuelAndGoFuelQuantity(fuelQuantity),
    RhoAmountEvent(fuelSavingAmount),
    SigmaEventCreator(orderPaymentType),
    FuelAndGoOrderSubTotal(orderSubTotal),
    FuelAndGoOrderTax(orderTax),
    FuelAndGoOrderTotal(orderTotal),
    FuelAndGoOrderType("SALE")
  )
)
