/*
 * Concrete binding for the reward counter layout. It collects the layout's views by id through
 * ViewDataBinding.mapBindings, passes them to the parent's fields and tracks a single dirty flag.
 * No variables or observed fields feed these views, so the flag only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view. Every read and write of the flag happens under the instance lock.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutRewardCounterBindingImpl extends LayoutRewardCounterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static  {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root container, so
        // the ids take slots 1 to 10.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.reward_counter_title, 1);
        viewsWithIds.put(R.id.reward_counter_chevron, 2);
        viewsWithIds.put(R.id.reward_counter_loading_container, 3);
        viewsWithIds.put(R.id.reward_counter_bar_one, 4);
        viewsWithIds.put(R.id.reward_counter_bar_two, 5);
        viewsWithIds.put(R.id.reward_counter_bar_three, 6);
        viewsWithIds.put(R.id.reward_counter_bar_four, 7);
        viewsWithIds.put(R.id.reward_counter_bar_five, 8);
        viewsWithIds.put(R.id.reward_counter_bar_six, 9);
        viewsWithIds.put(R.id.reward_counter_description, 10);
    }

    public LayoutRewardCounterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 is the array size: ten listed ids in slots 1 to 10 plus the root in slot 0. Adding a
        // view with an id needs a new table entry and a larger count here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, LayoutRewardCounterBindingImpl.sIncludes, LayoutRewardCounterBindingImpl.sViewsWithIds));
    }

    private LayoutRewardCounterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Slots come from the table above, not from the parent's alphabetical parameter order. For
        // example, rewardCounterBarOne is slot 4 and rewardCounterBarFive is slot 8, so these
        // casts must change together with the table.
        super(component, root, 0, ((ProgressBar)bindings[8]), ((ProgressBar)bindings[7]), ((ProgressBar)bindings[4]), ((ProgressBar)bindings[9]), ((ProgressBar)bindings[6]), ((ProgressBar)bindings[5]), ((SvImageView)bindings[2]), ((ConstraintLayout)bindings[0]), ((SvTextView)bindings[10]), ((LinearLayout)bindings[3]), ((SvTextView)bindings[1]));
        this.mDirtyFlags = -1L;
        // Clears the container's tag, then setRootTag stores this binding on root.
        this.rewardCounterContainer.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a first rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, because there is no variable to write to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no field is observed and no change ever asks for a rebind.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value or changing the dirty flag.
        return true;
    }
}
