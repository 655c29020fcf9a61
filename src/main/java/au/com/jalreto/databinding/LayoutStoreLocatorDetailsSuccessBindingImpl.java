package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the store locator details success layout. It holds view references only and has no
 * variables, so binding never updates a view.
 */
public class LayoutStoreLocatorDetailsSuccessBindingImpl extends LayoutStoreLocatorDetailsSuccessBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
     * mapped ids use slots 1 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363237, 1);
        sViewsWithIds.put(2131363261, 2);
        sViewsWithIds.put(2131363254, 3);
        sViewsWithIds.put(2131363248, 4);
        sViewsWithIds.put(2131363249, 5);
        sViewsWithIds.put(2131363221, 6);
        sViewsWithIds.put(2131363238, 7);
        sViewsWithIds.put(2131363220, 8);
        sViewsWithIds.put(2131363256, 9);
        sViewsWithIds.put(2131363255, 10);
        sViewsWithIds.put(2131363251, 11);
        sViewsWithIds.put(2131363250, 12);
        sViewsWithIds.put(2131363239, 13);
        sViewsWithIds.put(2131363260, 14);
        sViewsWithIds.put(2131363222, 15);
        sViewsWithIds.put(2131363262, 16);
        sViewsWithIds.put(2131363258, 17);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LayoutStoreLocatorDetailsSuccessBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // The count of 18 is the root at slot 0 plus the seventeen mapped slots. A new mapped id
        // needs a new slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorDetailsSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 8 goes first.
        // Swapping two slots of the same type still compiles but wires the wrong view.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag once the views are mapped. setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so it is pending from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
        // Accepts every variable id and stores nothing. The result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags and updates no view. After this, hasPendingBindings returns
            // false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
