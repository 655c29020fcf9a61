/*
 * Concrete binding for the loading overlay, with no variables to apply. It finds the image by id,
 * keeps the FrameLayout root privately, tags the root and marks itself dirty so a rebind is
 * scheduled. That rebind only clears the flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutLoadingOverlayBindingImpl extends LayoutLoadingOverlayBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The image id maps to slot 1 and the root takes slot 0, so mapBindings fills 2 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.loading_overlay_image, 1);
  }

  // views
  private final FrameLayout mboundView0;

  public LayoutLoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutLoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
        );
    // Slot 0 is the root FrameLayout; its plain tag is cleared before setRootTag ties this binding
    // to the root view.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  /**
   * Reports any variable id as set without storing it, as this binding has no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * There are no view values to write, so the run only clears the dirty flags that
   * hasPendingBindings checks.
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
