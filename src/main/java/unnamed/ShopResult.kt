package unnamed

import kotlin.reflect.KClass

/**
 * How the mobile checkout's basket ended: submitted for payment, or cancelled. It is the pending
 * result the shop screen keeps until the payment answers.
 */
sealed class ShopResult : PendingPaymentResult {

    /** Nothing further happens when the payment answers. */
    override fun success(result: Any?) {}

    object Submitted : ShopResult()

    object Cancelled : ShopResult()
}

/**
 * Finds the dialog kind the shop's dialogs are built as: the plain dialog for DialogViewModel,
 * the extended one for any other type.
 */
class DependencyScope {
    fun resolve(type: KClass<*>): ViewModelLocator =
        ViewModelLocatorImpl(if (type == DialogViewModel::class) 0 else 1)
}
