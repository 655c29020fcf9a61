/*
 * Concrete binding for activity_main, which has no variables or expressions. The constructor maps
 * one view, the root FrameLayout, and then calls invalidateAll. mDirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it
 * to 0, and hasPendingBindings reports any non-zero value.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final FrameLayout mboundView0;

  /**
   * Starts at -1, so hasPendingBindings is already true before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot with no include or id tables means bindings[0] is the root, which the private
    // constructor casts to FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    FrameLayout _boundView0 = (FrameLayout) bindings[0];
    this.mboundView0 = _boundView0;
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after the fields and root tag are set, so the requested rebind sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing anything.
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
