/*
 * Concrete binding for the fuel price loading layout: it resolves the root container and three
 * views with ids into one array and hands them to the base constructor. The layout has no
 * variables or observed fields, so the dirty flag only records that a rebind was requested.
 * executeBindings then clears that flag and writes nothing to the views.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;

public class FragmentFuelPriceLoadingBindingImpl extends FragmentFuelPriceLoadingBinding {

  /**
   * Null because this layout pulls in no included layouts, so mapBindings has nothing nested to
   * resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root container,
   * which has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loadingOverlayView, 1);
    sViewsWithIds.put(R.id.fuelPricePumpImage, 2);
    sViewsWithIds.put(R.id.fuelPriceSearchMsg, 3);
  }

  public FragmentFuelPriceLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the root slot plus three ids; for example R.id.fuelPricePumpImage maps to 2,
    // so bindings[2] becomes fuelPricePumpImage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFuelPriceLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not the slot numbers: the overlay sits in slot
    // 1 but is passed last.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (SvImageView) bindings[2],
        (SvTextView) bindings[3], (LoadingOverlayView) bindings[1] );
    // Clears the plain tag on the root container once its view has been found.
    this.fuelPriceLoadingContainer.setTag(null);
    setRootTag(root);
    // Runs last because the field initializer sets mDirtyFlags to all ones only after super
    // returns; this call then replaces that value with 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the lock so a concurrent executeBindings cannot clear the flag halfway
        // through this update.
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
      // Returns true for every variableId and stores nothing, since this layout declares no
      // variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is to clear the flag, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
