package unnamed

import au.com.jalreto.application.JalreTo

class PaymentMethodLaunchLambda(
        private val  viewModel: WalletPaymentManager,
        private val callback: (WalletState<*>) -> Unit
) {
        /**
         * The callback also goes to the selection listener; the context cast throws if it is not a
         * JalreTo.
         */
        suspend operator fun invoke() {
                val paymentConfig = viewModel.createPaymentConfig(0)
                val paymentMethod = viewModel.getPaymentMethod()

                // Handle no payment methods
                if (paymentMethod == null) {
                        // With no payment method, the callback gets the wallet state for false and
                        // no launcher starts.
                        viewModel.getWalletState(false).let {
                                callback(it)
                        }
                        return
                }

                // Create payment launcher
                PaymentLauncher.factory.launch(viewModel.context as JalreTo, paymentMethod, paymentConfig, PaymentMethodSelectionListener(onResult = { callback(it as WalletState<*>) }, owner = viewModel))


        }
}
