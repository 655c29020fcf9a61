/*
 * Posts whether the view model's scope value is set, as a Boolean.
 */
package unnamed

class PaymentAvailabilityLambda(
        private val viewModel: BonusOfferViewModel,
) {
  operator fun invoke() {
    viewModel.postEmptyMessage(
            viewModel.scope.value != null
    )
  }
}
