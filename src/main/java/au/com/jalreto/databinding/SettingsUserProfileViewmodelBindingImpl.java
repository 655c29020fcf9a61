/*
 * Keeps two text views in a profile layout in step with the title and subtitle LiveData of a
 * UserProfileViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * texts whose bits are set. Each pass re-registers observers on the LiveData the current view
 * model holds, so swapping the view model moves the observation with it.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;

import androidx.databinding.DataBindingComponent;
import unnamed.ObjectEquality;
import unnamed.SettingsViewModel;
import unnamed.UserProfileViewModel;

public class SettingsUserProfileViewmodelBindingImpl extends SettingsUserProfileViewmodelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means the subtitle changed, 0x2 the title changed, 0x8 a new view model and 0x10 a
     * full refresh. Starting at -1 sets all of them until the constructor's invalidateAll leaves
     * just 0x10.
     */
    private long mDirtyFlags = -1L;
    public SettingsUserProfileViewmodelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsUserProfileViewmodelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the subtitle and id 1 for the
        // title, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            );
        this.profileDataLayout.setTag(null);
        this.profileDataText1.setTag(null);
        this.profileDataText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 1: accountAndSettingsViewModel, 69: viewModel
        if (BR.accountAndSettingsViewModel == variableId) {
            setAccountAndSettingsViewModel((SettingsViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountAndSettingsViewModel(@Nullable SettingsViewModel AccountAndSettingsViewModel) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mAccountAndSettingsViewModel = AccountAndSettingsViewModel;
    }
    @Override
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids other than 0 and 1 fall through to false, so no rebind follows.
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }
    // 配置了几个需要观察的变量
    private boolean onChangeViewModelSubtitle(LiveData ViewModelSubtitle, int fieldId) {
        // Only BR._all marks bit 0x1; returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change during this pass sets
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;
        LiveData viewModelSubtitle = null;
        UserProfileViewModel viewModel = mViewModel;
        LiveData viewModelTitle = null;

        // 0x19 is full refresh, new view model or subtitle, and 0x1a is the same with title
        // instead. So a title-only change, 0x2, gives 0x2 & 0x19 = 0 and skips the subtitle.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 从ViewModel中获取LiveData对象

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Registering, even with null, detaches the observer from the previous subtitle
                // LiveData, so an old view model stops driving this view.
                updateLiveDataRegistration(0, viewModelSubtitle);

                // With no view model or no LiveData the value stays null, and null is written to
                // the text.
                if (viewModelSubtitle != null) {
                    // 从LiveData对象中获取当前的值

                    viewModelSubtitleGet = (java.lang.String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // 从LiveData对象中获取当前的值

                    viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                }
            }
        }
        // 使用新的值，在UI上更新
        
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title goes to the first text view and the subtitle to the second.
            ObjectEquality.setTextAndroidBind(this.profileDataText1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ObjectEquality.setTextAndroidBind(this.profileDataText2, viewModelSubtitleGet);
        }
    }
}
