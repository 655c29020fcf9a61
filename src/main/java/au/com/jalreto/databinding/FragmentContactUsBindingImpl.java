/*
 * Binds the contact-us layout, a ScrollView root with seven id-only views and no expressions or
 * variables. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the
 * flags, so a binding pass does no view work.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the tab container takes 1 and the buttons 2 to 7, with the
        // root at 0.
        sViewsWithIds.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.missedFuelDiscountButton, 2);
        sViewsWithIds.put(R.id.fuelPriceLockButton, 3);
        sViewsWithIds.put(R.id.offersButton, 4);
        sViewsWithIds.put(R.id.payAndGoButton, 5);
        sViewsWithIds.put(R.id.accountButton, 6);
        sViewsWithIds.put(R.id.otherButton, 7);
    }

    private final ScrollView mboundView0;

    public FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order; for example accountButton
        // is bindings[6] and tabContainer is bindings[1], matching sViewsWithIds. Zero local
        // fields are passed because nothing is observed.
        super(bindingComponent, root, 0
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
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
        // There is nothing to bind; clearing the flags lets hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
