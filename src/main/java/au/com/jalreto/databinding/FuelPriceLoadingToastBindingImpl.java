/*
 * Concrete binding for fuel_price_loading_toast. Its constructors take an array of root views, map
 * them into three slots and pass slots 0 to 2 to the parent as the container, image and text. No
 * variables or observable fields exist, so invalidateAll only schedules a rebind and
 * executeBindings just clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FuelPriceLoadingToastBindingImpl extends FuelPriceLoadingToastBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots: the image and text land in slots 1 and 2, while slot 0 is
     * the tagged container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.desc_toast_image, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public long mDirtyFlags = -1L;

    public FuelPriceLoadingToastBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The slot count must exceed the highest index in sViewsWithIds, here 2. roots[0] becomes
        // the binding's root.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3,
                sIncludes, sViewsWithIds));
    }

    public FuelPriceLoadingToastBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0,
                (LinearLayout) bindings[0],
                (SvImageView) bindings[1],
                (SvTextView) bindings[2]);
        // Only the container's tag is cleared, because the image and text are located by id rather
        // than by tag.
        this.fuelPriceLoadingToastContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
