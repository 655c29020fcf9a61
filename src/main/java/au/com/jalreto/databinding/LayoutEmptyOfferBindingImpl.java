/*
 * Concrete binding for the empty-offer layout, with no variables to apply. It finds five child
 * views plus the root by id and tags the root. It then marks itself dirty so a rebind is
 * scheduled; that rebind only clears the flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutEmptyOfferBindingImpl extends LayoutEmptyOfferBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 through 5 and the root takes slot 0, hence the 6 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.appExclusiveTitleTextView, 1);
    sViewsWithIds.put(R.id.appExclusiveDetailTextView, 2);
    sViewsWithIds.put(R.id.topDivider, 3);
    sViewsWithIds.put(R.id.offerErrorTitleText, 4);
    sViewsWithIds.put(R.id.offerErrorDescText, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  public LayoutEmptyOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutEmptyOfferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the superclass parameters: detail is slot 2, title slot 1,
    // error description slot 5, error title slot 4 and divider slot 3.
    super(bindingComponent, root, 0
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
        , (android.view.View) bindings[3]
        );
    // Slot 0 is the root ConstraintLayout, kept here because the superclass has no field for it;
    // its plain tag is cleared before setRootTag ties this binding to the root view.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and requests a rebind; hasPendingBindings returns true until executeBindings sets
   * the flags to 0.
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

  /**
   * Reports any variable id as set without storing anything, as this binding has no variable
   * fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * There are no view values to write, so the run only clears the dirty flags.
   */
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
