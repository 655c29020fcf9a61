/*
 * Wires the store locator details success layout to its binding object. A static table gives each
 * view id an index, and mapBindings fills an 18-slot array from the inflated tree. The private
 * constructor then hands seventeen of those views to the superclass and keeps slot 0 as the root.
 * No variables or observed fields are bound, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit. All reads and writes of mDirtyFlags go through the
 * instance lock.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsSuccessBindingImpl extends LayoutStoreLocatorDetailsSuccessBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the ids take slots 1 to 17, and the array passed to
        // mapBindings needs 17 + 1 = 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLocatorDetailsHandle, 1);
        sViewsWithIds.put(R.id.storeLocatorDetailsSuccessContainer, 2);
        sViewsWithIds.put(R.id.storeLocatorDetailsPaddingHook, 3);
        sViewsWithIds.put(R.id.storeLocatorDetailsLogo, 4);
        sViewsWithIds.put(R.id.storeLocatorDetailsName, 5);
        sViewsWithIds.put(R.id.storeLocatorDetailsDistance, 6);
        sViewsWithIds.put(R.id.storeLocatorDetailsHeaderBarrier, 7);
        sViewsWithIds.put(R.id.storeLocatorDetailsAddress, 8);
        sViewsWithIds.put(R.id.storeLocatorDetailsPhoneLabel, 9);
        sViewsWithIds.put(R.id.storeLocatorDetailsPhone, 10);
        sViewsWithIds.put(R.id.storeLocatorDetailsOpenTimeLabel, 11);
        sViewsWithIds.put(R.id.storeLocatorDetailsOpenTime, 12);
        sViewsWithIds.put(R.id.storeLocatorDetailsHoursArrow, 13);
        sViewsWithIds.put(R.id.storeLocatorDetailsStoreHours, 14);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuel, 15);
        sViewsWithIds.put(R.id.storeLocatorDetailsTakeMeThereButton, 16);
        sViewsWithIds.put(R.id.storeLocatorDetailsServices, 17);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LayoutStoreLocatorDetailsSuccessBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // The count 18 must stay one above the highest index in sViewsWithIds; adding a view id
        // means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorDetailsSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order: the first view
        // passed is slot 8 (the address id) and the second is slot 6 (the distance id). A
        // mismatched index either throws ClassCastException or silently hands a view to the wrong
        // field.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (au.com.jalreto.ui.home.settings.storelocator.fuel.StoreLocatorDetailsContentFuelView) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[13]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[12]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
            , (android.view.View) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            , (au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsContentServicesView) bindings[17]
            , (au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsContentStoreHoursView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[16]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared after mapBindings has read
        // it, and then setRootTag marks the root as belonging to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it requests works on a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
