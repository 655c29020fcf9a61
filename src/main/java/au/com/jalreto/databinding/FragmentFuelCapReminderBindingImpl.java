/*
 * Builds the fuel cap reminder binding from a twelve-slot array: the RelativeLayout root in slot 0
 * and eleven id'd views after it. The private constructor casts them and passes them to the
 * superclass in its parameter order. No variables or observed fields exist, so binding work is
 * limited to setting the dirty flag in invalidateAll and clearing it in executeBindings.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentFuelCapReminderBindingImpl extends FragmentFuelCapReminderBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Each id gets a slot from 1 to 11, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuel_cap_reminder_scrollview, 1);
        sViewsWithIds.put(R.id.fuel_cap_reminder_title, 2);
        sViewsWithIds.put(R.id.fuel_cap_reminder_subtitle, 3);
        sViewsWithIds.put(R.id.fuel_cap_reminder_illustration, 4);
        sViewsWithIds.put(R.id.fuel_cap_reminder_discount, 5);
        sViewsWithIds.put(R.id.fuel_cap_reminder_discount_subtext, 6);
        sViewsWithIds.put(R.id.fuel_cap_reminder_how_it_works_layout, 7);
        sViewsWithIds.put(R.id.fuel_cap_reminder_how_it_works_header, 8);
        sViewsWithIds.put(R.id.fuel_cap_reminder_how_it_works_details, 9);
        sViewsWithIds.put(R.id.fuel_cap_reminder_acknowledge_btn, 10);
        sViewsWithIds.put(R.id.fuel_cap_reminder_tnc, 11);
    }
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFuelCapReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is root slot 0 plus the 11 id slots. Adding an id entry needs this raised by one, or
        // the private constructor reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFuelCapReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers: the acknowledge button,
        // slot 10, comes first, and the scroll view, slot 1, comes eighth.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
            );
        // Root view from slot 0. The cast throws if the layout's root is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit under the lock, then schedules executeBindings
                // through requestRebind.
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
        // Returns false because no fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so only the flags are cleared, ending the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor sets 0x1; every access is under this
     * object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
