/*
 * Fills the two discount text views from the bound Orders.Discount. setDiscount and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those flags
 * under the object's lock. Only when bit 1 (discount changed) or bit 2 (full invalidation) is set
 * does it compute the amount text and the description and push both through ConfigMapper.setText.
 * Bits 4 and 8 are set only in a local copy, to choose between the fallback text and the formatted
 * amount.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.orders.Orders;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.ConfigMapper;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class LayoutPapTrxDiscountBindingImpl extends LayoutPapTrxDiscountBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutPapTrxDiscountBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPapTrxDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the amount view and slot 1 the description, so the argument order is swapped
        // relative to the slot numbers.
        super(bindingComponent, root, 0, (SvTextView) bindings[2], (SvTextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        papTransactionDiscountAmount.setTag(null);
        papTransactionDiscountDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.discount == variableId) {
            setDiscount((Orders.Discount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDiscount(@Nullable Orders.Discount discount) {
        // The field is written before the flag is raised, so the executeBindings that follows
        // reads the new discount.
        this.mDiscount = discount;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Orders.Discount discount = this.mDiscount;

        double amount = 0;
        boolean hasAmount = false;
        String formattedAmount = null;
        String amountText = null;
        String description = null;
        if ((dirtyFlags & 3) != 0) {
            if (discount != null) {
                amount = discount.getAmount();
            }
            // Example: a discount with amount -2.5 gives hasAmount true and sets bit 8; a null
            // discount or an amount of exactly 0.0 leaves hasAmount false and sets bit 4.
            hasAmount = (amount != 0.0);
            // bit 8 selects the formatted amount, bit 4 the fallback text
            if ((dirtyFlags & 3) != 0) {
                if (hasAmount) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            if (discount != null) {
                description = discount.getDescription();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // Math.abs drops the sign, so amounts of -2.5 and 2.5 both format as 2.5 in the
            // discount string.
            formattedAmount = papTransactionDiscountAmount.getResources().getString(R.string.pump_trx_amount_discount, Math.abs(amount));
        }

        if ((dirtyFlags & 3) != 0) {
            if (hasAmount) {
                amountText = formattedAmount;
            } else {
                // With no amount, the text comes from pump_trx_saving_none, while the description
                // still shows the discount's own text, or null when no discount is bound.
                amountText = papTransactionDiscountAmount.getResources().getString(R.string.pump_trx_saving_none);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ConfigMapper.setText(papTransactionDiscountAmount, amountText);
            ConfigMapper.setText(papTransactionDiscountDescription, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
