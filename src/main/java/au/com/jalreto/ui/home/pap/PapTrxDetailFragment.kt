/*
 * Shows the details of one order passed in through navigation arguments and reports the completed
 * order to analytics. onViewCreated binds the order to the layout and fills in the order number,
 * the discount list and the close button. It then starts the detail view model and waits for its
 * completion value. Each value is joined with the order in trackTransaction to build one
 * PapOrderCompleteSuccessScreen event, while back presses and the close button both pop this
 * screen with navigateUp.
 */
package au.com.jalreto.ui.home.pap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapTrxDetailBinding
import au.com.jalreto.domain.models.orders.Orders
import au.com.jalreto.ui.home.HomeViewModel
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.PapDiscountAdapter
import unnamed.PapOrderCompleteSuccessScreen
import unnamed.PapTrxDetailFragmentArgs
import unnamed.PapTrxDetailViewModel
import unnamed.ViewModelFactory
import unnamed.formatDecimal
import unnamed.fromHtml
import unnamed.onClick

class PapTrxDetailFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AppInjector
) :
    BaseInjectedFragment<FragmentPapTrxDetailBinding>(
        errorManager,
        fragmentFactory,
        androidInjector
    ) {

    override val analyticScreenName = "PapTrxDetailFragment"

    override val layoutId = R.layout.fragment_pap_trx_detail

    private val navArgs by navArgs<PapTrxDetailFragmentArgs>()

    private val detailViewModel by viewModels<PapTrxDetailViewModel> { viewModelFactory }

    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started and is dropped when the fragment is destroyed; while active it
        // replaces the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().navigateUp() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val order = navArgs.orders

        viewBinding.apply {
            setOrders(order)

            papTransactionDetailOrderNo.text =
                getString(R.string.pay_and_go_transaction_detail_order_no, order.orderId).fromHtml()

            papTransactionDetailButton.onClick {
                findNavController().navigateUp()
            }

            // With no discounts the list gets no adapter and stays empty.
            if (order.discounts.isNotEmpty()) {
                papTransactionDetailDiscountList.adapter = PapDiscountAdapter(order.discounts)
            }
        }.apply {
            root.setOnApplyWindowInsetsListener { v, insets -> v.onApplyWindowInsets(insets) }

            // Resumes the enter transition just before the first frame, once the bound order data
            // has been laid out.
            root.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }

        detailViewModel.load()
        // load runs before the observer is attached, and every value the stream emits sends one
        // analytics event for this order, passed in as auth.
        detailViewModel.orderCompleteSuccessScreen.observe(viewLifecycleOwner) {
            trackTransaction(order, it)
        }
    }

    fun trackTransaction(order: Orders, auth: String) {
        // Only the first discount counts as the saving, and with no discounts or a null amount the
        // saving is 0.0.
        val amount = order.discounts.firstOrNull()?.amount?.formatDecimal(2)?.toDouble() ?: 0.0

        // Matching on the raw type is case-sensitive: "mc" becomes "mastercard", both Google Pay
        // spellings become "googlePay", and values such as "Visa" or "amex" fall to "other".
        val afPaymentMethod = when (order.paymentMethod.type) {
            "mc" -> "mastercard"
            "visa" -> "visa"
            "googlepay", "googlePay" -> "googlePay"
            else -> "other"
        }

        // The auth value from the view model is sent as storeId, and the numeric fields go through
        // formatDecimal(2) before being parsed back to Double.
        val papOrderCompleteSuccessScreen = PapOrderCompleteSuccessScreen(
            storeId = auth,
            storeLocation = order.storeName,
            fuelGrade = order.fuelType,
            fuelQuantity = order.qtyOfLitres.formatDecimal(2).toDouble(),
            fuelSavingAmount = amount,
            orderPaymentType = afPaymentMethod,
            orderSubTotal = order.charges.formatDecimal(2).toDouble(),
            orderTax = order.tax.formatDecimal(2).toDouble(),
            orderTotal = order.grandTotal.formatDecimal(2).toDouble()
        )

        analytics.trackEvent(papOrderCompleteSuccessScreen)
    }
}
