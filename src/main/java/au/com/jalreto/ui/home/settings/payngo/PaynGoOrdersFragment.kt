package au.com.jalreto.ui.home.settings.payngo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPayNGoOrdersBinding
import au.com.jalreto.domain.models.orders.Orders
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.OrdersViewModel
import unnamed.ViewModelFactory2

/**
 * The Pay & Go order history: the orders of the account, newest as the server sends them.
 */
class PaynGoOrdersFragment(
    private val viewModelFactory: ViewModelFactory2,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AppInjector
) : BaseInjectedFragment<FragmentPayNGoOrdersBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId = R.layout.fragment_pay_n_go_orders

    override val analyticScreenName = "Pay & Go Orders"

    private val ordersViewModel by viewModels<OrdersViewModel> { viewModelFactory }

    private val ordersAdapter = OrdersAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = ordersViewModel
        viewBinding.basicOrdersList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ordersAdapter
        }
        ordersViewModel.ordersResult.observe(viewLifecycleOwner) { ordersAdapter.submit(it.data.orders) }
        ordersViewModel.errorEvent.observe(viewLifecycleOwner) { displayError(it.data.throwable) }
        ordersViewModel.loadOrders()
    }

    /**
     * One row per order: the store and date, then the total.
     */
    private class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.OrderHolder>() {

        private var orders: List<Orders> = emptyList()

        fun submit(items: List<Orders>) {
            orders = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OrderHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: OrderHolder, position: Int) {
            val order = orders[position]
            holder.title.text = "${order.storeName}, ${order.orderDate}"
            holder.total.text = order.totalAmount
        }

        override fun getItemCount() = orders.size

        class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val total: TextView = view.findViewById(android.R.id.text2)
        }
    }
}
