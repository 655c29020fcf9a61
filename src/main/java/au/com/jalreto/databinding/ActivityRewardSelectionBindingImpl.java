/*
 * Concrete binding for activity_reward_selection with no variables. The static id table puts the
 * view with R.id.reward_selection_fragment_container_view in slot 1 of a two-slot mapBindings
 * result, and slot 0 is the root FrameLayout. mDirtyFlags follows a one-bit cycle: invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRewardSelectionBindingImpl extends ActivityRewardSelectionBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the bindings[1] cast in the private constructor, or the container field
    // receives the wrong view.
    sViewsWithIds.put(R.id.reward_selection_fragment_container_view, 1);
  }

  private long mDirtyFlags = -1L;

  public ActivityRewardSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityRewardSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // Only the FrameLayout from slot 0 has its tag cleared; the container view is found through
    // sViewsWithIds instead.
    this.rewardSelectionFragmentFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
