/*
 * Declares the typed binding for the fragment_pay_n_go_orders layout. It holds the orders list,
 * the loading overlay and an OrdersViewModel variable. The static inflate and bind helpers all end
 * in the ViewDataBinding inflateInternal or bind calls with that layout id, passing a null binding
 * component when none is supplied.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.DataBinderMapperHolder;
import unnamed.OrdersViewModel;
import au.com.jalreto.R;

public abstract class FragmentPayNGoOrdersBinding extends ViewDataBinding {

    public final RecyclerView basicOrdersList;
    public final LoadingOverlayView landingProgressBar;
    /**
     * Holds the view model last passed to setViewModel; it is null until one is set.
     */
    protected OrdersViewModel mViewModel;

    /**
     * Called by the concrete binding with views it has already located; the local field count says
     * how many observables it tracks.
     */
    public FragmentPayNGoOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView basicOrdersList, LoadingOverlayView landingProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basicOrdersList = basicOrdersList;
        this.landingProgressBar = landingProgressBar;
    }

    public abstract void setViewModel(OrdersViewModel viewModel);

    public OrdersViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentPayNGoOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates with a null binding component, so the library's default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentPayNGoOrdersBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentPayNGoOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object unused) {
        // Inflates the layout and builds its binding in one step. The cast holds only while the
        // library maps fragment_pay_n_go_orders to this binding type.
        return ((FragmentPayNGoOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_n_go_orders, root, attachToRoot, unused));
    }

    @Deprecated
    public static FragmentPayNGoOrdersBinding inflate(LayoutInflater inflater, Object unused) {
        return ((FragmentPayNGoOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_n_go_orders, null, false, unused));
    }

    public static FragmentPayNGoOrdersBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPayNGoOrdersBinding bind(View view, Object unused) {
        // Binds an already-inflated view. The view must come from fragment_pay_n_go_orders, or the
        // resulting binding cannot be cast to this type.
        return (FragmentPayNGoOrdersBinding)ViewDataBinding.bind(unused, view, R.layout.fragment_pay_n_go_orders);
    }
}
