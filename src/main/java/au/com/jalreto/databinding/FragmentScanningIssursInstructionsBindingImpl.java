/*
 * Concrete binding for the scanning instructions layout: it locates nine views once, passes eight
 * of them to the parent's fields and keeps the root scroll view itself. There are no variables or
 * observed data, so the dirty-flag cycle only serves the ViewDataBinding rebind loop.
 * invalidateAll marks bit 0, and executeBindings clears it without touching any view.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentScanningIssursInstructionsBindingImpl extends FragmentScanningIssursInstructionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these eight fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanInstructions_closeBtn, 1);
        sViewsWithIds.put(R.id.scanInstructions_title, 2);
        sViewsWithIds.put(R.id.scanInstructions_subText, 3);
        sViewsWithIds.put(R.id.scanInstructions_step1Layout, 4);
        sViewsWithIds.put(R.id.scanInstructions_step2Layout, 5);
        sViewsWithIds.put(R.id.scanInstructions_step3Layout, 6);
        sViewsWithIds.put(R.id.scanInstructions_myCardAccessLayout, 7);
        sViewsWithIds.put(R.id.scanInstructions_fillFormBtn, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentScanningIssursInstructionsBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 sizes the bindings array: the root plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentScanningIssursInstructionsBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no LiveData or observable is registered, so onFieldChange
    // never has a case to handle.
    super(bindingComponent, root, 0
      , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
      , (au.com.jalreto.uicomponent.base.SvButton) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
      , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root scroll view's tag once the mapping step has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial dirty value with bit 0 and schedules a rebind, which runs
    // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // No view is bound, so clearing the flags is the whole pass; it is what makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
