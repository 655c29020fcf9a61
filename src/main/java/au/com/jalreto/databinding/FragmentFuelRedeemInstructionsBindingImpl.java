/*
 * Concrete binding for the fuel redeem instructions layout: mapBindings fills a thirteen-slot
 * array with the root ConstraintLayout in slot 0 and twelve id-mapped views after it. Twelve of
 * them go to the base constructor, and the root is kept in a private field. No variables or
 * observed fields exist, so the dirty flag only marks a requested rebind, and executeBindings
 * clears it and writes no values.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;

public class FragmentFuelRedeemInstructionsBindingImpl extends
    FragmentFuelRedeemInstructionsBinding {

  /**
   * No included layouts, so no nested binding is resolved.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids are numbered 1 to 12 roughly from top to bottom; slot 0 belongs to the root, which is not
   * listed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fuelRedeemInstructionsScrollview, 1);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsMainView, 2);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsTitle, 3);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsFuelNGoImg, 4);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsFuelNGoTitle, 5);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsFuelNGoDesc, 6);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsScanToRedeemImg, 7);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsScanToRedeemTitle, 8);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsScanToRedeemDesc, 9);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsSecondDivider, 10);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsFootnote, 11);
    sViewsWithIds.put(R.id.fuelRedeemInstructionsOkayButton, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentFuelRedeemInstructionsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 13 is the root slot plus twelve ids; for example
    // R.id.fuelRedeemInstructionsOkayButton maps to 12, so bindings[12] is the okay button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentFuelRedeemInstructionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are read out of numeric order to fit the base class's alphabetical parameter list: 11,
    // 6, 4, 5, 2, 12, 9, 7, 8, 1, 10, 3.
    super(bindingComponent, root, 0, (SvTextView) bindings[11], (SvTextView) bindings[6],
        (SvImageView) bindings[4], (SvTextView) bindings[5], (LinearLayout) bindings[2],
        (SvButton) bindings[12], (SvTextView) bindings[9], (SvImageView) bindings[7],
        (SvTextView) bindings[8], (NestedScrollView) bindings[1], (View) bindings[10],
        (SvTextView) bindings[3] );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root after it has been resolved from slot 0.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Comes after setup so that the 0x1 it writes replaces the all-ones value left by the field
    // initializer, and then schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write from interleaving with the reset in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports a pending rebind whenever any bit is set, including the all-ones start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId and keeps nothing, since no variables are declared.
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
            // Clearing the flags is the whole rebind, because no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
