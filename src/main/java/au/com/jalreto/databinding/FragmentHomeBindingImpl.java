/*
 * Binds the home screen layout to seven Boolean LiveData inputs that show or hide the bottom
 * navigation, the map container, the toolbar, its logo and title, the cancel and delete controls
 * and the card container. Each setter registers its LiveData under a local field index, stores it
 * and sets one bit in mDirtyFlags. A later change to that LiveData reaches onFieldChange, which
 * sets the same bit. executeBindings takes and clears the bits, rewrites only the views whose mask
 * matches, then runs the included tooltip binding. Bit 0x100 from invalidateAll is part of every
 * mask, so a full invalidate refreshes every bound view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvBottomNav;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Holds the tooltip layout included inside the view at binding slot 1, the coordinator layout.
     * 19 is the total slot count, the same number passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    /**
     * Maps view ids to slots 11 to 18 for views that carry an id but no binding expression, so
     * mapBindings can still find them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 0x1 tooltip, 0x2 bottom nav, 0x4 map, 0x8 title, 0x10 top nav, 0x20
     * cancel enabled, 0x40 cancel visible, 0x80 delete enabled and 0x100 full refresh. 0x200 and
     * 0x400 appear only in the local copy inside executeBindings. Every bit starts set until the
     * constructor's invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 10 receives the included tooltip binding, which sits in the layout under slot 1.
        sIncludes.setIncludes(1, new String[] {"payngo_tooltip_view"}, new int[] {10}, new int[] {R.layout.payngo_tooltip_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeNavHostNotification, 11);
        sViewsWithIds.put(R.id.homeNavHostContainer, 12);
        sViewsWithIds.put(R.id.homeAppbar, 13);
        sViewsWithIds.put(R.id.homeToolbarContainer, 14);
        sViewsWithIds.put(R.id.homeToolbarVelocityImage, 15);
        sViewsWithIds.put(R.id.homeToolbarIcoImage, 16);
        sViewsWithIds.put(R.id.homeToolbarMyCardText, 17);
        sViewsWithIds.put(R.id.homeNavHostFullscreenContainer, 18);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills a 19-slot array with views and the
        // included binding. The private constructor then casts those slots into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields: index 0 for the tooltip binding and 1 to 7
        // for the LiveData setters. Each cast relies on the slot order fixed by sIncludes,
        // sViewsWithIds and the layout, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[13]
            , (SvBottomNav) bindings[2]
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (FragmentContainerView) bindings[3]
            , (FragmentContainerView) bindings[12]
            , (FragmentContainerView) bindings[18]
            , (FragmentContainerView) bindings[11]
            , (Toolbar) bindings[4]
            , (SvTextView) bindings[5]
            , (RelativeLayout) bindings[14]
            , (SvImageView) bindings[8]
            , (SvImageView) bindings[16]
            , (SvImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (SvTextView) bindings[17]
            , (SvTextView) bindings[7]
            , (SvImageView) bindings[15]
            , (PayngoTooltipViewBinding) bindings[10]
            );
        // Clears the tags mapBindings read to locate these bound views, now that the views are
        // held in fields.
        this.homeBottomNav.setTag(null);
        this.homeCoordinatorLayout.setTag(null);
        this.homeFrameLayout.setTag(null);
        this.homeMaps.setTag(null);
        this.homeToolbar.setTag(null);
        this.homeToolbarCancelButton.setTag(null);
        this.homeToolbarDeleteButton.setTag(null);
        this.homeToolbarLogoImage.setTag(null);
        this.homeToolbarMyCardContainer.setTag(null);
        this.homeToolbarTitleText.setTag(null);
        // Registers the included binding as local field 0, so its changes arrive at onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.payngoTooltipContainer);
        setRootTag(root);
        // Schedules the first bind with every view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        payngoTooltipContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payngoTooltipContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isBottomNavVisible == variableId) {
            setIsBottomNavVisible((LiveData) variable);
        }
        else if (BR.mapVisibility == variableId) {
            setMapVisibility((LiveData) variable);
        }
        else if (BR.isTitleVisible == variableId) {
            setIsTitleVisible((LiveData) variable);
        }
        else if (BR.isTopNavVisible == variableId) {
            setIsTopNavVisible((LiveData) variable);
        }
        else if (BR.isCancelButtonEnabled == variableId) {
            setIsCancelButtonEnabled((LiveData) variable);
        }
        else if (BR.isCancelButtonVisible == variableId) {
            setIsCancelButtonVisible((LiveData) variable);
        }
        else if (BR.isDeleteButtonEnabled == variableId) {
            setIsDeleteButtonEnabled((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBottomNavVisible(LiveData IsBottomNavVisible) {
        updateLiveDataRegistration(1, IsBottomNavVisible);
        this.mIsBottomNavVisible = IsBottomNavVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBottomNavVisible);
        super.requestRebind();
    }
    @Override
    public void setMapVisibility(LiveData MapVisibility) {
        updateLiveDataRegistration(2, MapVisibility);
        this.mMapVisibility = MapVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapVisibility);
        super.requestRebind();
    }
    @Override
    public void setIsTitleVisible(LiveData IsTitleVisible) {
        updateLiveDataRegistration(3, IsTitleVisible);
        this.mIsTitleVisible = IsTitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTitleVisible);
        super.requestRebind();
    }
    @Override
    public void setIsTopNavVisible(LiveData IsTopNavVisible) {
        updateLiveDataRegistration(4, IsTopNavVisible);
        this.mIsTopNavVisible = IsTopNavVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTopNavVisible);
        super.requestRebind();
    }
    @Override
    public void setIsCancelButtonEnabled(LiveData IsCancelButtonEnabled) {
        updateLiveDataRegistration(5, IsCancelButtonEnabled);
        this.mIsCancelButtonEnabled = IsCancelButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCancelButtonEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsCancelButtonVisible(LiveData IsCancelButtonVisible) {
        updateLiveDataRegistration(6, IsCancelButtonVisible);
        this.mIsCancelButtonVisible = IsCancelButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isCancelButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setIsDeleteButtonEnabled(LiveData IsDeleteButtonEnabled) {
        updateLiveDataRegistration(7, IsDeleteButtonEnabled);
        this.mIsDeleteButtonEnabled = IsDeleteButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isDeleteButtonEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        payngoTooltipContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each change handler reacts only to fieldId 0. It sets the matching dirty bit and returns
     * true so the base class schedules a rebind, and any other fieldId returns false.
     */
    private boolean onChangePayngoTooltipContainer(PayngoTooltipViewBinding PayngoTooltipContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeIsBottomNavVisible(LiveData isBottomNavVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeMapVisibility(LiveData mapVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeIsTitleVisible(LiveData isTitleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeIsTopNavVisible(LiveData isTopNavVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeIsCancelButtonEnabled(LiveData isCancelButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeIsCancelButtonVisible(LiveData isCancelButtonVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeIsDeleteButtonEnabled(LiveData isDeleteButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayngoTooltipContainer((PayngoTooltipViewBinding) object, fieldId);
            case 1 :
                return onChangeIsBottomNavVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeMapVisibility((LiveData) object, fieldId);
            case 3 :
                return onChangeIsTitleVisible((LiveData) object, fieldId);
            case 4 :
                return onChangeIsTopNavVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeIsCancelButtonEnabled((LiveData) object, fieldId);
            case 6 :
                return onChangeIsCancelButtonVisible((LiveData) object, fieldId);
            case 7 :
                return onChangeIsDeleteButtonEnabled((LiveData) object, fieldId);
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
        // The locals keep one consistent set of LiveData references for the whole pass.
        LiveData isBottomNavVisible = mIsBottomNavVisible;
        LiveData mapVisibility = mMapVisibility;
        LiveData isTitleVisible = mIsTitleVisible;
        LiveData isTopNavVisible = mIsTopNavVisible;
        LiveData isCancelButtonEnabled = mIsCancelButtonEnabled;
        LiveData isCancelButtonVisible = mIsCancelButtonVisible;
        LiveData isDeleteButtonEnabled = mIsDeleteButtonEnabled;

        boolean isBottomNavVisibleGet = false;
        boolean mapVisibilityGet = false;
        boolean isTitleVisibleGet = false;
        boolean isTitleHidden = false;
        boolean isTopNavVisibleGet = false;
        boolean isCancelButtonEnabledGet = false;
        boolean isDeleteButtonEnabledGet = false;
        boolean isDeleteButtonDisabled = false;
        boolean isCancelButtonVisibleGet = false;
        boolean cancelButtonShown;

            // safeUnbox turns a null LiveData or a null value into false, so every unset input
            // hides or disables its view.
            if ((dirtyFlags & 0x102L) != 0) {
                    isBottomNavVisibleGet = ViewDataBinding.safeUnbox(isBottomNavVisible != null ? (Boolean) isBottomNavVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x104L) != 0) {
                    mapVisibilityGet = ViewDataBinding.safeUnbox(mapVisibility != null ? (Boolean) mapVisibility.getValue() : null);
            }
            // Mask 0x148 covers a full refresh, a title change or a cancel-visibility change. The
            // title value is read here because it decides whether the cancel button's own
            // visibility counts.
            if ((dirtyFlags & 0x148L) != 0) {
                    isTitleVisibleGet = ViewDataBinding.safeUnbox(isTitleVisible != null ? (Boolean) isTitleVisible.getValue() : null);
                    isTitleHidden = !isTitleVisibleGet;
                if((dirtyFlags & 0x148L) != 0) {
                    // 0x400 marks the hidden title, which makes the cancel button's own visibility relevant
                    if(isTitleHidden) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                    isTopNavVisibleGet = ViewDataBinding.safeUnbox(isTopNavVisible != null ? (Boolean) isTopNavVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x120L) != 0) {
                    isCancelButtonEnabledGet = ViewDataBinding.safeUnbox(isCancelButtonEnabled != null ? (Boolean) isCancelButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                    isDeleteButtonEnabledGet = ViewDataBinding.safeUnbox(isDeleteButtonEnabled != null ? (Boolean) isDeleteButtonEnabled.getValue() : null);
                    isDeleteButtonDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDeleteButtonEnabledGet));
            }
            // The cancel-visible LiveData is read only when the title is hidden.
            if ((dirtyFlags & 0x400L) != 0) {
                    isCancelButtonVisibleGet = ViewDataBinding.safeUnbox(isCancelButtonVisible != null ? (Boolean) isCancelButtonVisible.getValue() : null);
            }
            // Example: a title value of false with cancel-visible true shows the button. A title
            // value of true gives false whatever the cancel value is.
            cancelButtonShown = (dirtyFlags & 0x148L) != 0 && isTitleHidden ? isCancelButtonVisibleGet : false;
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setVisible(this.homeBottomNav, isBottomNavVisibleGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setVisible(this.homeMaps, mapVisibilityGet);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            BindingAdapters.setVisible(this.homeToolbar, isTopNavVisibleGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The enabled state is written directly, separately from the button's visibility.
            this.homeToolbarCancelButton.setEnabled(isCancelButtonEnabledGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            BindingAdapters.setVisible(this.homeToolbarCancelButton, cancelButtonShown);
        }
        // The delete button and the card container take opposite values, so exactly one of them is
        // visible. Enabled true shows the delete button, while false or null shows the card
        // container.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setVisible(this.homeToolbarDeleteButton, isDeleteButtonEnabledGet);
            BindingAdapters.setVisible(this.homeToolbarMyCardContainer, isDeleteButtonDisabled);
        }
        // The logo and the title text share the title value. 0x108 is a subset of 0x148, so that
        // value was already read above.
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.setVisible(this.homeToolbarLogoImage, isTitleVisibleGet);
            BindingAdapters.setVisible(this.homeToolbarTitleText, isTitleVisibleGet);
        }
        // Runs the included tooltip binding's pending work in the same pass.
        executeBindingsOn(payngoTooltipContainer);
    }
}
