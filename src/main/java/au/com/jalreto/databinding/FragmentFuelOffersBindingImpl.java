/*
 * Implements the fuel offers binding by keeping a bit set of pending changes and pushing values to
 * the views in executeBindings. Construction maps the inflated tree into 19 slots, clears binding
 * tags and marks a full refresh. After that, the setters, the LiveData change callbacks and
 * invalidateAll only set bits and request a rebind. executeBindings takes and clears the bits
 * under a lock, then updates only the views whose inputs changed. It enables the find button when
 * a fuel type is present and passes the loading state to BindingAdapters. It also forwards values
 * to the included fuel type row, which it executes on every pass.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.domain.models.fuels.FuelType;
import au.com.jalreto.ui.home.fuels.FPLLoadingStateView;
import au.com.jalreto.ui.home.fuels.customviews.NearestPriceResultListView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentFuelOffersBindingImpl extends FragmentFuelOffersBinding {
  /**
   * Records that the view in slot 2 holds one included layout_fuel_type, whose binding lands in
   * slot 5 of the 19-slot array.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots for views found by id; slots 0 to 3 are missing because those
   * views are found by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root FrameLayout of the layout, taken from slot 0.
   */
  private final FrameLayout mboundView0;

  /**
   * Pending-work bits: 0x1 fuel type, 0x2 loading, 0x4 included binding, 0x8 full refresh. The
   * field starts at -1 with every bit set, until invalidateAll in the constructor replaces it with
   * 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(2, new String[] {"layout_fuel_type"}, new int[] {5}, new int[] {R.layout.layout_fuel_type});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fuelLockWordBoard, 4);
    sViewsWithIds.put(R.id.fuelPriceContainer, 6);
    sViewsWithIds.put(R.id.fuelPriceFillHeightView, 7);
    sViewsWithIds.put(R.id.fuelPricePumpImage, 8);
    sViewsWithIds.put(R.id.fuelPriceLockTitleText, 9);
    sViewsWithIds.put(R.id.fuelLockBoardDivider, 10);
    sViewsWithIds.put(R.id.fuelLockHowItWorksText, 11);
    sViewsWithIds.put(R.id.fuelPriceArrowDownImage, 12);
    sViewsWithIds.put(R.id.fuelPriceAdditionalView, 13);
    sViewsWithIds.put(R.id.fuelPriceTncText, 14);
    sViewsWithIds.put(R.id.fuelLockLoadingView, 15);
    sViewsWithIds.put(au.com.jalreto.R.id.fuelPriceNearestSitesTitle, 16);
    sViewsWithIds.put(au.com.jalreto.R.id.fuelPricePriceList, 17);
    sViewsWithIds.put(au.com.jalreto.R.id.nearestPriceResultList, 18);
  }

  public FragmentFuelOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns 19 slots, the same count given to
    // sIncludes. The private constructor then casts those slots into the typed fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentFuelOffersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observed local fields: slot 0 is the fuel type LiveData, 1 is the
    // loading LiveData and 2 is the included binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 3, (View)bindings[10], (SvTextView)bindings[11], (FPLLoadingStateView)bindings[15], (View)bindings[4], (RelativeLayout)bindings[2], (View)bindings[13], (SvImageView)bindings[12], (RelativeLayout)bindings[1], (ConstraintLayout)bindings[6], (View)bindings[7], (SvButton)bindings[3], (LayoutFuelTypeBinding)bindings[5], (SvTextView)bindings[9], (SvImageView)bindings[8], (SvTextView)bindings[14], (SvTextView)bindings[16], (View)bindings[17], (NearestPriceResultListView)bindings[18]);
    // Views that were found by their binding tag have that tag cleared once they are located; the
    // root's tag is cleared the same way below.
    this.fuelOfferTypeContainer.setTag(null);
    this.fuelPriceBoardContainer.setTag(null);
    this.fuelPriceFindButton.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.fuelPriceFuelTypeItem);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root view with this binding, so a later lookup on the same view can find it.
    setRootTag(root);
    // Schedules the first full bind; no view is touched until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, because 0x8 alone makes every branch of executeBindings run:
      // the fuel type checks test 0x9 and the loading checks test 0xA.
      this.mDirtyFlags = 8L;
    } 
    // The included binding keeps its own dirty state, so it must be invalidated separately.
    this.fuelPriceFuelTypeItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included binding also counts, since executeBindings runs it on each
    // pass.
    if (this.fuelPriceFuelTypeItem.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id leaves variableSet false, telling the caller the variable is not this
    // binding's. A known id with a non-LiveData value fails the cast.
    if (BR.fuelType == variableId) {
      setFuelType((LiveData)variable);
    } else {
      if (BR.isLoading == variableId) {
        setIsLoading((LiveData)variable);
      } else {
        variableSet = false;
      } 
    } 
    return variableSet;
  }

  @Override
  public void setFuelType(LiveData FuelType) {
    // Moves observation in slot 0 from the previous LiveData to this one, so only the current
    // object's changes set bit 0x1; passing null just stops observing.
    updateLiveDataRegistration(0, FuelType);
    this.mFuelType = FuelType;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.fuelType);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(LiveData IsLoading) {
    // Same slot swap as setFuelType, using slot 1 and bit 0x2.
    updateLiveDataRegistration(1, IsLoading);
    this.mIsLoading = IsLoading;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFuelType((LiveData)object, fieldId);
      case 1:
        return onChangeIsLoading((LiveData)object, fieldId);
      case 2:
        return onChangeFuelPriceFuelTypeItem((LayoutFuelTypeBinding)object, fieldId);
    } 
    return false;
  }

  private boolean onChangeFuelType(LiveData FuelType, int fieldId) {
    // Only field id 0, which stands for a change to the whole LiveData value, marks the bit; any
    // other id is ignored without a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeIsLoading(LiveData IsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeFuelPriceFuelTypeItem(LayoutFuelTypeBinding FuelPriceFuelTypeItem,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    FuelType fuelTypeFuelTypeiLiveData = null;
    Boolean isLoadingIsLoadingiLiveData = null;
    long dirtyFlags = 0L;
    // Flags are copied and cleared in one locked step. A setter that runs during this pass then
    // sets a new bit and gets another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    boolean fuelPriceFindButtonEnabledJavaLangObjectNull = false;
    LiveData fuelTypeFuelTypei = this.mFuelType;
    LiveData isLoadingIsLoadingi = this.mIsLoading;
    FuelType fuelTypeFuelType = null;
    // 0x9 covers fuel type (0x1) and full refresh (0x8). After setIsLoading alone the flags are
    // 0x2, and 0x2 & 0x9 is 0, so this branch and the button update are skipped.
    if ((dirtyFlags & 0x9L) != 0L) {
      if (fuelTypeFuelTypei != null)
        fuelTypeFuelTypeiLiveData = (FuelType)fuelTypeFuelTypei.getValue(); 
      fuelTypeFuelType = fuelTypeFuelTypeiLiveData;
      // The button is enabled only when the LiveData holds a non-null FuelType; a null LiveData
      // and a null value both disable it.
      fuelPriceFindButtonEnabledJavaLangObjectNull = (fuelTypeFuelType != null);
    } 
    // 0xA covers loading (0x2) and full refresh (0x8); a null LiveData leaves the value null.
    if ((dirtyFlags & 0xAL) != 0L && isLoadingIsLoadingi != null)
      isLoadingIsLoadingiLiveData = (Boolean)isLoadingIsLoadingi.getValue(); 
    if ((dirtyFlags & 0x9L) != 0L) {
      this.fuelPriceFindButton.setEnabled(fuelPriceFindButtonEnabledJavaLangObjectNull);
      // The included row receives the LiveData object itself rather than its current value.
      this.fuelPriceFuelTypeItem.setFuelType(fuelTypeFuelTypei);
    } 
    if ((dirtyFlags & 0xAL) != 0L)
      BindingAdapters.setLoading(this.fuelPriceFindButton, isLoadingIsLoadingiLiveData, Boolean.valueOf(false)); 
    // Only a full refresh sets these fixed values on the included row: an item count of 1,
    // position 0 and no checkbox.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.fuelPriceFuelTypeItem.setItemCount(Integer.valueOf(1));
      this.fuelPriceFuelTypeItem.setPosition(Integer.valueOf(0));
      this.fuelPriceFuelTypeItem.setShowCheckBox(Boolean.valueOf(false));
    } 
    // Runs the included binding's pending work on every pass, after its variables have been set
    // above.
    ViewDataBinding.executeBindingsOn(this.fuelPriceFuelTypeItem);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.fuelPriceFuelTypeItem.setLifecycleOwner(lifecycleOwner);
  }
}
