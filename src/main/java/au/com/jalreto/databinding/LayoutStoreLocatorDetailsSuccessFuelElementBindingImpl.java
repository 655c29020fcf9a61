/*
 * Maps one fuel element view tree into its binding. Nine ids get slots 1 to 9 and mapBindings
 * fills a 10-slot array. The root lands in slot 0 and becomes the public
 * storeLocatorDetailsFuelElementBoardContainer instead of a private root field. Nothing is bound,
 * so invalidateAll sets one dirty bit, requestRebind schedules work, and executeBindings just
 * clears the bit.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsSuccessFuelElementBindingImpl extends LayoutStoreLocatorDetailsSuccessFuelElementBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids after the root's slot 0 give 9 + 1 = 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelInfoContainer, 1);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelTypeImage, 2);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelTypeText, 3);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelElementBoard, 4);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelPriceDollars, 5);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelPriceTensOfCents, 6);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelPriceCents, 7);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelPriceFractionOfCents, 8);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelElementMeasurementText, 9);
    }

    public LayoutStoreLocatorDetailsSuccessFuelElementBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Raise 10 together with any new highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorDetailsSuccessFuelElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass orders its parameters by field name, so the slots go in as 4, 0, 9, 1, 7,
        // 5, 8, 6, 2, 3. Keep each cast matched to the slot its id was given in the table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            );
        // The root's tag is cleared through the public field, because this class keeps no separate
        // root reference.
        this.storeLocatorDetailsFuelElementBoardContainer.setTag(null);
        setRootTag(root);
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
