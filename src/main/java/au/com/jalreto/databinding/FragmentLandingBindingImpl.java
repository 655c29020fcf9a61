/*
 * Connects three LiveData inputs of the landing screen to its views: an image URL loaded into the
 * top image, a loading flag for the progress bar and a second flag for the loader overlay. Setters
 * and LiveData changes each set one bit in mDirtyFlags. executeBindings reads and clears the bits,
 * then updates only the views whose mask matches. Bit 0x8 from invalidateAll is part of every
 * mask, so a full refresh touches all three views.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import unnamed.LiveDataConverter;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentLandingBindingImpl extends FragmentLandingBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are views found by id. Slots 0 to 3 are the root container, the top image, the
     * loader and the progress bar, which carry bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 image URL, 0x2 loading, 0x4 loading visible and 0x8 full refresh. Every bit is set
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.landingTopHorizontalGuideline, 4);
        sViewsWithIds.put(R.id.landingAppIcon, 5);
        sViewsWithIds.put(R.id.landingMainCarouselIndicator, 6);
        sViewsWithIds.put(R.id.landingMainCarousel, 7);
        sViewsWithIds.put(R.id.landingMiddleHorizontalGuideline, 8);
        sViewsWithIds.put(R.id.landingTopGuideline, 9);
        sViewsWithIds.put(R.id.landingRegisterButton, 10);
        sViewsWithIds.put(R.id.landingLoginButton, 11);
    }

    public FragmentLandingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three LiveData local fields, indices 0 to 2 in setter order.
        super(bindingComponent, root, 3
            , (SvImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LoadingOverlayView) bindings[2]
            , (SvButton) bindings[11]
            , (ViewPager2) bindings[7]
            , (ViewPagerIndicator) bindings[6]
            , (Guideline) bindings[8]
            , (SvProgressBar) bindings[3]
            , (SvButton) bindings[10]
            , (Guideline) bindings[9]
            , (Guideline) bindings[4]
            , (SvImageView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these bound views.
        this.landingContainer.setTag(null);
        this.landingLoaderView.setTag(null);
        this.landingProgressBar.setTag(null);
        this.landingTopImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.landingImageUrl == variableId) {
            setLandingImageUrl((LiveData) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((LiveData) variable);
        }
        else if (BR.isLoadingVisible == variableId) {
            setIsLoadingVisible((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingImageUrl(LiveData LandingImageUrl) {
        updateLiveDataRegistration(0, LandingImageUrl);
        this.mLandingImageUrl = LandingImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.landingImageUrl);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(LiveData IsLoading) {
        updateLiveDataRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingVisible(LiveData IsLoadingVisible) {
        updateLiveDataRegistration(2, IsLoadingVisible);
        this.mIsLoadingVisible = IsLoadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoadingVisible);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets the bit and returns true, and any other fieldId is ignored.
     */
    private boolean onChangeLandingImageUrl(LiveData landingImageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeIsLoading(LiveData isLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeIsLoadingVisible(LiveData isLoadingVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLandingImageUrl((LiveData) object, fieldId);
            case 1 :
                return onChangeIsLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeIsLoadingVisible((LiveData) object, fieldId);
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
        LiveData landingImageUrl = mLandingImageUrl;
        LiveData isLoading = mIsLoading;
        LiveData isLoadingVisible = mIsLoadingVisible;
        String landingImageUrlGet = null;
        boolean isLoadingGetBooleanBoxing = false;
        Boolean isLoadingVisibleGet = null;
        boolean isLoadingVisibleGetBooleanBoxing = false;
        Boolean isLoadingGet = null;

            if ((dirtyFlags & 0x9L) != 0) {
                    if (landingImageUrl != null) {
                        landingImageUrlGet = (String) landingImageUrl.getValue();
                    }
            }
            // Example: setIsLoading sets 0x2. 0x2 & 0xa is nonzero, so the progress bar updates,
            // while 0x2 & 0xc is zero and the loader overlay keeps its state.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (isLoading != null) {
                        isLoadingGet = (Boolean) isLoading.getValue();
                    }
                    // A null LiveData or a null value unboxes to false, which hides the progress
                    // bar.
                    isLoadingGetBooleanBoxing = ViewDataBinding.safeUnbox(isLoadingGet);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (isLoadingVisible != null) {
                        isLoadingVisibleGet = (Boolean) isLoadingVisible.getValue();
                    }
                    isLoadingVisibleGetBooleanBoxing = ViewDataBinding.safeUnbox(isLoadingVisibleGet);
            }
        // The overlay and the progress bar follow separate flags, so either can be shown without
        // the other.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisible(this.landingLoaderView, isLoadingVisibleGetBooleanBoxing);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(this.landingProgressBar, isLoadingGetBooleanBoxing);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null URL, from a null LiveData or a null value, is passed to loadImage unchanged.
            SvImageView landingTopImg = this.landingTopImg;
            // the same drawable serves as placeholder and error image
            BindingAdapters.loadImage(landingTopImg, landingImageUrlGet, LiveDataConverter.getDrawable(landingTopImg.getContext(), R.drawable.ic_placeholder_error), LiveDataConverter.getDrawable(this.landingTopImg.getContext(), R.drawable.ic_placeholder_error));
        }
    }
}
