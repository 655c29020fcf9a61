/*
 * Concrete binding for the app-exclusive layout, with no variables or expressions to apply. The
 * constructor finds the views by id, tags the root and marks itself dirty, which schedules a
 * rebind. executeBindings then only clears the dirty flags.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutAppExclusiveBindingImpl extends LayoutAppExclusiveBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so title and detail
   * take slots 1 and 2 and mapBindings is asked for 3 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.appExclusiveTitleTextView, 1);
    sViewsWithIds.put(R.id.appExclusiveDetailTextView, 2);
  }

  public LayoutAppExclusiveBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAppExclusiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the detail view before the title, so slot 2 (detail id) is passed ahead
    // of slot 1 (title id).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
        );
    this.appExclusiveContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting bit 0x1 and calling requestRebind schedules executeBindings; hasPendingBindings
   * reports true until that run sets the flags back to 0.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
