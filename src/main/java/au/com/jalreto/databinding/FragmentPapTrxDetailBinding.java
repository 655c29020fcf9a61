/*
 * Declares the views of the transaction detail layout and an Orders variable that a concrete
 * subclass binds into them. The constructor stores the 26 views handed in by the subclass into
 * final fields, and setOrders is left abstract for that subclass. Static factories inflate
 * R.layout.fragment_pap_trx_detail or bind an existing view of it through ViewDataBinding. The
 * three non-deprecated ones first read DataBinderMapperHolder.mapper and then delegate to the
 * deprecated ones with a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.domain.models.orders.Orders;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentPapTrxDetailBinding extends ViewDataBinding {

    public final View papTransactionDetailBorderBottom;
    public final View papTransactionDetailBorderDetail;
    public final View papTransactionDetailBorderTop;
    public final View papTransactionDetailBorderTotal;
    public final SvButton papTransactionDetailButton;
    public final SvTextView papTransactionDetailCardNo;
    public final SvImageView papTransactionDetailCreditCardIcon;
    public final SvTextView papTransactionDetailDescription;
    public final RecyclerView papTransactionDetailDiscountList;
    public final SvTextView papTransactionDetailFuelPrice;
    public final SvTextView papTransactionDetailFuelQuantity;
    public final SvTextView papTransactionDetailFuelType;
    public final LinearLayout papTransactionDetailLayout;
    public final ConstraintLayout papTransactionDetailMainLayout;
    public final SvImageView papTransactionDetailMobilLogo;
    public final SvTextView papTransactionDetailOrderNo;
    public final SvTextView papTransactionDetailPaymentMethodLabel;
    public final SvTextView papTransactionDetailPumpNumber;
    public final SvTextView papTransactionDetailRewardsLabel;
    public final ConstraintLayout papTransactionDetailRoot;
    public final ScrollView papTransactionDetailScrollView;
    public final SvTextView papTransactionDetailStoreName;
    public final SvImageView papTransactionDetailThumbsUp;
    public final SvTextView papTransactionDetailTitle;
    public final SvTextView papTransactionDetailTotal;
    public final SvTextView papTransactionDetailTotalLabel;
    /**
     * Last value passed to setOrders; null until then and returned by getOrders.
     */
    protected Orders mOrders;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. Views are assigned by argument position and many share the SvTextView type, so a
     * subclass that passes them out of order still compiles but puts views in the wrong fields.
     */
    public FragmentPapTrxDetailBinding(Object bindingComponent, View root, int localFieldCount
            , View papTransactionDetailBorderBottom, View papTransactionDetailBorderDetail
            , View papTransactionDetailBorderTop, View papTransactionDetailBorderTotal
            , SvButton papTransactionDetailButton, SvTextView papTransactionDetailCardNo
            , SvImageView papTransactionDetailCreditCardIcon, SvTextView papTransactionDetailDescription
            , RecyclerView papTransactionDetailDiscountList, SvTextView papTransactionDetailFuelPrice
            , SvTextView papTransactionDetailFuelQuantity, SvTextView papTransactionDetailFuelType
            , LinearLayout papTransactionDetailLayout, ConstraintLayout papTransactionDetailMainLayout
            , SvImageView papTransactionDetailMobilLogo, SvTextView papTransactionDetailOrderNo
            , SvTextView papTransactionDetailPaymentMethodLabel, SvTextView papTransactionDetailPumpNumber
            , SvTextView papTransactionDetailRewardsLabel, ConstraintLayout papTransactionDetailRoot
            , ScrollView papTransactionDetailScrollView, SvTextView papTransactionDetailStoreName
            , SvImageView papTransactionDetailThumbsUp, SvTextView papTransactionDetailTitle
            , SvTextView papTransactionDetailTotal, SvTextView papTransactionDetailTotalLabel) {
        super(bindingComponent, root, localFieldCount);
        this.papTransactionDetailBorderBottom = papTransactionDetailBorderBottom;
        this.papTransactionDetailBorderDetail = papTransactionDetailBorderDetail;
        this.papTransactionDetailBorderTop = papTransactionDetailBorderTop;
        this.papTransactionDetailBorderTotal = papTransactionDetailBorderTotal;
        this.papTransactionDetailButton = papTransactionDetailButton;
        this.papTransactionDetailCardNo = papTransactionDetailCardNo;
        this.papTransactionDetailCreditCardIcon = papTransactionDetailCreditCardIcon;
        this.papTransactionDetailDescription = papTransactionDetailDescription;
        this.papTransactionDetailDiscountList = papTransactionDetailDiscountList;
        this.papTransactionDetailFuelPrice = papTransactionDetailFuelPrice;
        this.papTransactionDetailFuelQuantity = papTransactionDetailFuelQuantity;
        this.papTransactionDetailFuelType = papTransactionDetailFuelType;
        this.papTransactionDetailLayout = papTransactionDetailLayout;
        this.papTransactionDetailMainLayout = papTransactionDetailMainLayout;
        this.papTransactionDetailMobilLogo = papTransactionDetailMobilLogo;
        this.papTransactionDetailOrderNo = papTransactionDetailOrderNo;
        this.papTransactionDetailPaymentMethodLabel = papTransactionDetailPaymentMethodLabel;
        this.papTransactionDetailPumpNumber = papTransactionDetailPumpNumber;
        this.papTransactionDetailRewardsLabel = papTransactionDetailRewardsLabel;
        this.papTransactionDetailRoot = papTransactionDetailRoot;
        this.papTransactionDetailScrollView = papTransactionDetailScrollView;
        this.papTransactionDetailStoreName = papTransactionDetailStoreName;
        this.papTransactionDetailThumbsUp = papTransactionDetailThumbsUp;
        this.papTransactionDetailTitle = papTransactionDetailTitle;
        this.papTransactionDetailTotal = papTransactionDetailTotal;
        this.papTransactionDetailTotalLabel = papTransactionDetailTotalLabel;
    }

    /**
     * With attachToRoot true the inflated view is also added to root; with false, root only
     * supplies layout params.
     */
    public static FragmentPapTrxDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure it is loaded
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the inflated view is detached and gets no parent layout params.
     */
    public static FragmentPapTrxDetailBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPapTrxDetailBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPapTrxDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and attachToRoot false; component may be null, as the non-deprecated
        // overloads pass it.
        return ViewDataBinding.<FragmentPapTrxDetailBinding>inflateInternal(inflater, R.layout.fragment_pap_trx_detail, null, false, component);
    }

    @Deprecated
    public static FragmentPapTrxDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is typed as this binding, which holds only if the layout's binding class is
        // this class or a subclass of it.
        return ViewDataBinding.<FragmentPapTrxDetailBinding>inflateInternal(inflater, R.layout.fragment_pap_trx_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPapTrxDetailBinding bind(View view, Object component) {
        // The cast fails with a ClassCastException if the view's layout maps to a different
        // binding class.
        return (FragmentPapTrxDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pap_trx_detail);
    }

    /**
     * Returns the stored reference as-is; null before setOrders is called.
     */
    public Orders getOrders() {
        return mOrders;
    }

    /**
     * Left to the concrete binding; getOrders sees a value only once an implementation stores it
     * in mOrders.
     */
    public abstract void setOrders(Orders orders);
}
