/*
 * Concrete binding for the drive-away layout that only maps its views. It has no variables and no
 * expressions, so a binding pass only clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentPapDriveAwayBindingImpl extends FragmentPapDriveAwayBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids map to indexes 1–9; index 0 is the root ConstraintLayout, found without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pap_drive_away_thumbs_up, 1);
    sViewsWithIds.put(R.id.pap_drive_away_title, 2);
    sViewsWithIds.put(R.id.pap_drive_away_store_name, 3);
    sViewsWithIds.put(R.id.pap_drive_away_ref_no_layout, 4);
    sViewsWithIds.put(R.id.pap_drive_away_border_top, 5);
    sViewsWithIds.put(R.id.pap_drive_away_ref_no, 6);
    sViewsWithIds.put(R.id.pap_drive_away_ref_no_description, 7);
    sViewsWithIds.put(R.id.pap_drive_away_border_bottom, 8);
    sViewsWithIds.put(R.id.pap_drive_away_button, 9);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // General Values

  private long mDirtyFlags = -1L;

  public FragmentPapDriveAwayBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover index 0 for the root and 1–9 for the listed ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPapDriveAwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[5]
        , (au.com.jalreto.uicomponent.base.SvButton) bindings[9]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
        , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once the views have been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used; it keeps hasPendingBindings true until the next
        // executeBindings runs.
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variable is declared for this layout, so nothing is stored whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, since the constructor passes 0 as the local field count.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so resetting the flag is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
