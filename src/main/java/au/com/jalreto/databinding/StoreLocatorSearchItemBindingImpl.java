/*
 * Fills the title and subtitle texts of a store locator search row from the place of a
 * PlaceEntryItem. setItem stores the item, sets a dirty bit and asks for a rebind. executeBindings
 * then takes the bits under the lock, reads the place's name and address, and writes them to the
 * two text views.
 */
package au.com.jalreto.databinding;

import au.com.jalreto.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import unnamed.ObjectEquality;
import unnamed.PlaceEntryItem;

public class StoreLocatorSearchItemBindingImpl extends StoreLocatorSearchItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, at slot 3. The root at 0 and the title and subtitle
        // at 1 and 2 are found without the id table, so mapBindings needs four slots.
        sViewsWithIds.put(au.com.jalreto.R.id.imageView, 3);
    }

    private long mDirtyFlags = -1L;
    public StoreLocatorSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreLocatorSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. A change inside an existing PlaceEntryItem shows only after
        // another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the two text views now that they are held as fields.
        this.searchResultSubTitle.setTag(null);
        this.searchResultTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh and 0x1 a new item. Setting 0x2 from the constructor
                // makes the first pass write both texts even if no item is ever set, in which case
                // null goes to each.
                mDirtyFlags = 0x2L;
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
        // 39: item
        if (BR.item == variableId) {
            // A value that is not a PlaceEntryItem throws ClassCastException here. Null is
            // accepted and clears both texts on the next pass.
            setItem((PlaceEntryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PlaceEntryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the same item again still sets 0x1 and triggers a pass, since there is no
            // equality check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLocationMatchLocationAddress = null;
        PlaceEntryItem item = mItem;
        java.lang.String itemLocationMatchLocationName = null;
        au.com.jalreto.domain.models.storelocator.LocationMatch itemLocationMatch = null;

        // 0x3 accepts either bit. For example, setItem(item) leaves 0x1, and 0x1 & 0x3 = 1, so the
        // place is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item.place
                itemLocationMatch = (item != null) ? item.getPlace() : null;


                // If the item is null or has no place, both strings stay null.
                if (itemLocationMatch != null) {
                    // read item.locationMatch.locationAddress
                    itemLocationMatchLocationAddress = itemLocationMatch.getLocationAddress();
                    // read item.locationMatch.locationName
                    itemLocationMatchLocationName = itemLocationMatch.getLocationName();
                }
        }
        // 使用新的值，在UI上更新
        
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together; the address goes to the subtitle and the name to
            // the title.
            ObjectEquality.setTextAndroidBind(this.searchResultSubTitle, itemLocationMatchLocationAddress);
            ObjectEquality.setTextAndroidBind(this.searchResultTitle, itemLocationMatchLocationName);
        }
    }
}
