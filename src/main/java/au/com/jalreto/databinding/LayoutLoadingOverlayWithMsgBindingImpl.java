/*
 * Concrete binding for the loading overlay with message, with no variables to apply. It finds the
 * image and subheading by id, keeps the RelativeLayout root privately and tags the root. It then
 * marks itself dirty so a rebind is scheduled, and that rebind only clears the flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutLoadingOverlayWithMsgBindingImpl extends LayoutLoadingOverlayWithMsgBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Image and subheading take slots 1 and 2 and the root slot 0, so mapBindings fills 3 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.loading_overlay_pre_auth_image, 1);
    sViewsWithIds.put(R.id.loading_overlay_pre_auth_subheading, 2);
  }

  // views
  private final RelativeLayout mboundView0;

  public LayoutLoadingOverlayWithMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutLoadingOverlayWithMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order here already matches the superclass parameters: image first, subheading second.
    super(bindingComponent, root, 0
        , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
        );
    // Slot 0 is the root RelativeLayout; its plain tag is cleared before setRootTag ties this
    // binding to the root view.
    this.mboundView0 = (RelativeLayout) bindings[0];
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
   * Reports any variable id as set without storing it, since this binding has no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No view values to write, so the run only sets the dirty flags to 0, after which
   * hasPendingBindings returns false.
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
