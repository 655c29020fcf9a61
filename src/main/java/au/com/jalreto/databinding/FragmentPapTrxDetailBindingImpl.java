/*
 * Binds one Orders value to the views of a transaction detail screen. The constructor maps 26 view
 * slots from the inflated layout, clears the tags on the eleven views that carry expressions, and
 * calls invalidateAll so the first pass fills them even before an order is set. setOrders
 * (directly or through setVariable) stores the order and raises bit 0x1. executeBindings takes and
 * clears the dirty mask under the lock. When bit 0x1 or 0x2 is set, it reads the order's fields,
 * or defaults when the order is null, formats strings from resources, and pushes text, icon and
 * visibility values to ten views.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.domain.models.orders.Orders;
import au.com.jalreto.domain.models.orders.OrdersKt;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import unnamed.ImageBindingAdapters;
import unnamed.TextBindingAdapters;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPapTrxDetailBindingImpl extends FragmentPapTrxDetailBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no expression to their fixed slot in the bindings
     * array, slots 11 to 25 here. Slot 0 is the root and slots 1 to 10 are the views with
     * expressions, which the library locates through their layout tags rather than through this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pap_transaction_detail_scroll_view, 11);
        sViewsWithIds.put(R.id.pap_transaction_detail_main_layout, 12);
        sViewsWithIds.put(R.id.pap_transaction_detail_thumbs_up, 13);
        sViewsWithIds.put(R.id.pap_transaction_detail_title, 14);
        sViewsWithIds.put(R.id.pap_transaction_detail_layout, 15);
        sViewsWithIds.put(R.id.pap_transaction_detail_border_top, 16);
        sViewsWithIds.put(R.id.pap_transaction_detail_order_no, 17);
        sViewsWithIds.put(R.id.pap_transaction_detail_rewards_label, 18);
        sViewsWithIds.put(R.id.pap_transaction_detail_border_detail, 19);
        sViewsWithIds.put(R.id.pap_transaction_detail_payment_method_label, 20);
        sViewsWithIds.put(R.id.pap_transaction_detail_border_total, 21);
        sViewsWithIds.put(R.id.pap_transaction_detail_total_label, 22);
        sViewsWithIds.put(R.id.pap_transaction_detail_border_bottom, 23);
        sViewsWithIds.put(R.id.pap_transaction_detail_description, 24);
        sViewsWithIds.put(R.id.pap_transaction_detail_button, 25);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPapTrxDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, slots 0 to 25. It must be larger than the highest
        // slot used (25 in sViewsWithIds), or mapping would index past the end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPapTrxDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false. Each argument is picked from the array by slot and
        // cast, so its position must match the superclass constructor's parameter order, or a view
        // lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (View) bindings[23]
            , (View) bindings[19]
            , (View) bindings[16]
            , (View) bindings[21]
            , (SvButton) bindings[25]
            , (SvTextView) bindings[9]
            , (SvImageView) bindings[8]
            , (SvTextView) bindings[24]
            , (RecyclerView) bindings[7]
            , (SvTextView) bindings[6]
            , (SvTextView) bindings[5]
            , (SvTextView) bindings[3]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (SvImageView) bindings[2]
            , (SvTextView) bindings[17]
            , (SvTextView) bindings[20]
            , (SvTextView) bindings[4]
            , (SvTextView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[11]
            , (SvTextView) bindings[1]
            , (SvImageView) bindings[13]
            , (SvTextView) bindings[14]
            , (SvTextView) bindings[10]
            , (SvTextView) bindings[22]
            );
        // Clears the layout tags that were used to find the views with expressions during mapping.
        this.papTransactionDetailCardNo.setTag(null);
        this.papTransactionDetailCreditCardIcon.setTag(null);
        this.papTransactionDetailDiscountList.setTag(null);
        this.papTransactionDetailFuelPrice.setTag(null);
        this.papTransactionDetailFuelQuantity.setTag(null);
        this.papTransactionDetailFuelType.setTag(null);
        this.papTransactionDetailMobilLogo.setTag(null);
        this.papTransactionDetailPumpNumber.setTag(null);
        this.papTransactionDetailRoot.setTag(null);
        this.papTransactionDetailStoreName.setTag(null);
        this.papTransactionDetailTotal.setTag(null);
        setRootTag(root);
        // Raising 0x2 here makes the first executeBindings pass write every view, showing the
        // null-order defaults until setOrders is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any pending 0x1 bit. That is harmless
                // because executeBindings treats either bit in the 0x3 mask as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included child bindings, so only its own mask decides whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller can tell the variable is not part of
        // this layout.
        if (BR.orders == variableId) {
            setOrders((Orders) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrders(Orders Orders) {
        // The field is written before the dirty bit is raised. executeBindings reads mOrders only
        // after taking the flags, so the pass that sees 0x1 also sees this order.
        this.mOrders = Orders;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orders);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a copy and zeroing under one lock means a setOrders arriving mid-pass raises
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Orders orders = mOrders;
        // 0x3 combines the setOrders bit (0x1) and the invalidateAll bit (0x2); either one forces
        // every value below to be recomputed.
        long ordersDirtyFlags = dirtyFlags & 0x3L;
        String orderPaymentMethodLastFourDigits = null;
        String orderStoreName;
        int orderPaymentMethodIconResId;
        int mobilLogoVisibility;
        String fuelPriceText;
        String fuelQuantityText;
        String totalText;
        String pumpNumberText;
        String orderFuelType;
        int cardNoVisibility;
        int discountListVisibility;

        if (ordersDirtyFlags != 0) {
            Orders.PaymentMethod orderPaymentMethod;
            double orderPricePerLitre;
            double orderGrandTotal;
            boolean orderDisplayFuelImage;
            List<Orders.Discount> orderDiscounts;
            double orderCharges;
            double orderQtyOfLitres;
            int orderPump;

            if (orders != null) {
                // read mOrders.paymentMethod
                orderPaymentMethod = orders.getPaymentMethod();
                // read mOrders.storeName
                orderStoreName = orders.getStoreName();
                // read mOrders.pricePerLitre
                orderPricePerLitre = orders.getPricePerLitre();
                // read mOrders.grandTotal
                orderGrandTotal = orders.getGrandTotal();
                // read mOrders.displayFuelImage
                orderDisplayFuelImage = orders.getDisplayFuelImage();
                // read mOrders.discounts
                orderDiscounts = orders.getDiscounts();
                // read mOrders.charges
                orderCharges = orders.getCharges();
                // read mOrders.fuelType
                orderFuelType = orders.getFuelType();
                // read mOrders.qtyOfLitres
                orderQtyOfLitres = orders.getQtyOfLitres();
                // read mOrders.pump
                orderPump = orders.getPump();
            } else {
                // A null order yields null texts, zero numbers and false for displayFuelImage. The
                // store name, fuel type and card number are cleared, the logo and discount list
                // are hidden, and the card number view stays visible.
                orderPricePerLitre = 0.0;
                orderPaymentMethod = null;
                orderStoreName = null;
                orderDiscounts = null;
                orderFuelType = null;
                orderGrandTotal = 0.0;
                orderCharges = 0.0;
                orderQtyOfLitres = 0.0;
                orderPump = 0;
                orderDisplayFuelImage = false;
            }
            if (ordersDirtyFlags != 0) {
                dirtyFlags |= orderDisplayFuelImage ? 0x8L : 0x4L;
            }

            boolean orderPaymentMethodIsGooglePay;
            // A null payment method leaves lastFourDigits null and isGooglePay false, so the card
            // text is cleared but the view stays visible.
            if (orderPaymentMethod != null) {
                orderPaymentMethodIsGooglePay = orderPaymentMethod.isGooglePay();
                orderPaymentMethodLastFourDigits = orderPaymentMethod.getLastFourDigits();
            } else {
                orderPaymentMethodIsGooglePay = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= orderPaymentMethodIsGooglePay ? 0x20L : 0x10L;
            }

            // Called even when the payment method is null; the returned id is passed straight to
            // setImageResource below.
            orderPaymentMethodIconResId = OrdersKt.iconResId(orderPaymentMethod);
            // The total and the fuel price share the pump_trx_total format but take different
            // values. grandTotal 45.5 formats the total text, while charges feeds the price text.
            totalText = this.papTransactionDetailTotal.getResources().getString(R.string.pump_trx_total, Double.valueOf(orderGrandTotal));
            // read mOrders.displayFuelImage ? View.VISIBLE : View.GONE
            mobilLogoVisibility = orderDisplayFuelImage ? View.VISIBLE : View.GONE;
            fuelPriceText = this.papTransactionDetailFuelPrice.getResources().getString(R.string.pump_trx_total, Double.valueOf(orderCharges));
            // Litres come first and the price per litre second; this order must match the
            // placeholders in pump_trx_quantity.
            fuelQuantityText = this.papTransactionDetailFuelQuantity.getResources()
                    .getString(R.string.pump_trx_quantity, Double.valueOf(orderQtyOfLitres), Double.valueOf(orderPricePerLitre));
            pumpNumberText = this.papTransactionDetailPumpNumber.getResources().getString(R.string.pump_trx_number, Integer.valueOf(orderPump));
            // A null discount list counts as size 0. For example, 0 discounts gives GONE and 2
            // discounts gives VISIBLE for the list.
            int orderDiscountsSize = orderDiscounts != null ? orderDiscounts.size() : 0;
            // read mOrders.paymentMethod.isGooglePay ? View.GONE : View.VISIBLE
            cardNoVisibility = orderPaymentMethodIsGooglePay ? View.GONE : View.VISIBLE;
            // read mOrders.discounts.size() > 0
            boolean orderDiscountsSizeI0 = orderDiscountsSize > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderDiscountsSizeI0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read orderDiscountsSizeI0 ? View.VISIBLE : View.GONE
                discountListVisibility = orderDiscountsSizeI0 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because every view update below sits
            // under the same 0x3 test that was false here.
            orderFuelType = null;
            fuelPriceText = null;
            pumpNumberText = null;
            fuelQuantityText = null;
            totalText = null;
            orderStoreName = null;
            discountListVisibility = 0;
            cardNoVisibility = 0;
            orderPaymentMethodIconResId = 0;
            mobilLogoVisibility = 0;
        }
        // Writes to ten views under one mask test. The root is not updated, and the discount list
        // only gets its visibility, not its items.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.papTransactionDetailCardNo, orderPaymentMethodLastFourDigits);
            this.papTransactionDetailCardNo.setVisibility(cardNoVisibility);
            ImageBindingAdapters.setImageResource(this.papTransactionDetailCreditCardIcon, orderPaymentMethodIconResId);
            this.papTransactionDetailDiscountList.setVisibility(discountListVisibility);
            TextBindingAdapters.setText(this.papTransactionDetailFuelPrice, fuelPriceText);
            TextBindingAdapters.setText(this.papTransactionDetailFuelQuantity, fuelQuantityText);
            TextBindingAdapters.setText(this.papTransactionDetailFuelType, orderFuelType);
            this.papTransactionDetailMobilLogo.setVisibility(mobilLogoVisibility);
            TextBindingAdapters.setText(this.papTransactionDetailPumpNumber, pumpNumberText);
            TextBindingAdapters.setText(this.papTransactionDetailStoreName, orderStoreName);
            TextBindingAdapters.setText(this.papTransactionDetailTotal, totalText);
        }
    }
}
