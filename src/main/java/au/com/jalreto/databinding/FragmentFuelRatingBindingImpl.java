/*
 * Concrete binding for the fuel rating layout: mapBindings fills a seven-slot array, the root in
 * slot 0 and six id-mapped views after it, and the private constructor passes them to the base
 * class in its parameter order. With no variables or observed fields, the dirty flag only marks
 * that a rebind was requested. executeBindings resets that flag and changes no view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;

public class FragmentFuelRatingBindingImpl extends FragmentFuelRatingBinding {

  /**
   * No included layouts, so no nested bindings are resolved.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers start at 1 because slot 0 holds the root ConstraintLayout, which is not listed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ratingImage, 1);
    sViewsWithIds.put(R.id.ratingHeadlineText, 2);
    sViewsWithIds.put(R.id.ratingHeadlineDescription, 3);
    sViewsWithIds.put(R.id.ratingPositiveButton, 4);
    sViewsWithIds.put(R.id.ratingNegativeButton, 5);
    sViewsWithIds.put(R.id.guideline, 6);
  }

  public FragmentFuelRatingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 is one root slot plus six ids; R.id.ratingPositiveButton maps to 4, for example,
    // so bindings[4] is the positive button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFuelRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes its views alphabetically, so the slots are read out of order: 6,
    // 0, 3, 2, 1, 5, 4.
    super(bindingComponent, root, 0, (Guideline) bindings[6], (ConstraintLayout) bindings[0],
        (SvTextView) bindings[3], (SvTextView) bindings[2], (SvImageView) bindings[1],
        (SvButton) bindings[5], (SvButton) bindings[4] );
    // Clears the plain tag on the root container after it has been resolved into slot 0.
    this.ratingConstraintLayout.setTag(null);
    // Stores this binding on the root view, so a later bind call for the same view can find it.
    setRootTag(root);
    // Must come after the stores above; it swaps the initial all-ones flag for 0x1 and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending; 0x1 is the only bit this layout uses.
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
    // Accepts every variableId and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is ever registered.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
