/*
 * Renders the bound price string onto the four digit views of the price board. setPrice stores the
 * string, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the object's lock; if either bit is set, it hands each digit
 * view, its position 0 to 3 and the whole price to DefaultDispatcher.setPriceDigit.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import unnamed.DefaultDispatcher;

public class LayoutPriceBoardBindingImpl extends LayoutPriceBoardBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    static {
        // Only the dot image is located by id. The root and the digit views fill slots 0 to 4
        // without an id entry, and the constructor clears their tags.
        sViewsWithIds.put(R.id.fuel_price_board_dot_image, 5);
    }

    public LayoutPriceBoardBindingImpl(DataBindingComponent component, View root) {
        // Six slots cover the root container, the four digits and the dot image.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutPriceBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (SvTextView) bindings[1], (SvTextView) bindings[2], (SvTextView) bindings[3], (SvTextView) bindings[4], (SvImageView) bindings[5]);
        fuelPriceBoardContainer.setTag(null);
        fuelPriceBoardDigit1Text.setTag(null);
        fuelPriceBoardDigit2Text.setTag(null);
        fuelPriceBoardDigit3Text.setTag(null);
        fuelPriceBoardDigit4Text.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first rebind fills every digit even if no price is
        // ever set; the price is then null.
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
        if (BR.price == variableId) {
            setPrice((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrice(@Nullable String price) {
        this.mPrice = price;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String price = this.mPrice;
        if ((dirtyFlags & 3) != 0) {
            // The same price string goes to every digit view; only the index passed with it
            // differs, from 0 for the first view to 3 for the fourth.
            DefaultDispatcher.setPriceDigit(fuelPriceBoardDigit1Text, 0, price);
            DefaultDispatcher.setPriceDigit(fuelPriceBoardDigit2Text, 1, price);
            DefaultDispatcher.setPriceDigit(fuelPriceBoardDigit3Text, 2, price);
            DefaultDispatcher.setPriceDigit(fuelPriceBoardDigit4Text, 3, price);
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
