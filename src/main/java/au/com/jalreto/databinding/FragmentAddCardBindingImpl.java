/*
 * Keeps the add-card screen in step with a PaymentMethodsViewModel2. Seven LiveData values of the
 * model drive the close button, the loading overlay and scroll view, the title text, the save
 * button's enabled state and text, and the scroll view's top and bottom padding. Each LiveData
 * occupies one local field slot. Its change, a new view model or a full invalidation sets a bit in
 * mDirtyFlags, and executeBindings re-reads and applies only the groups whose bits are set. The
 * included section_we_accept binding is invalidated, queried, given the lifecycle owner and
 * executed together with this one. A close-button click sets Unit on the model's closeClicked.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvTextView;

import kotlin.Unit;

import unnamed.ClickCallbackHandler;
import unnamed.ConfigMapper;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadingVisibilityObservable;
import unnamed.OnClickCallback;
import unnamed.PaymentMethodsViewModel2;
import unnamed.ViewBindingAdapter;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding implements ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. View slot 2, the LinearLayout, contains the
        // section_we_accept include, whose binding is stored in slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"section_we_accept"},
            new int[] {7},
            new int[] {R.layout.section_we_accept});
        sViewsWithIds = new SparseIntArray();
        // The card view is found by id into slot 8, the last of the nine slots.
        sViewsWithIds.put(R.id.card_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Title text whose visibility follows addCardTitleVisibility. Neither it nor mboundView2 has a
     * public field, so only this class reaches them.
     */
    @NonNull
    private final SvTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback8;

    public FragmentAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight local fields: ids 0 to 6 are the view model's LiveData values and id 7
        // is the include. Slots map as 0 root, 1 scroll view, 4 save button, 5 close button, 6
        // loading overlay, 7 include and 8 card view.
        super(bindingComponent, root, 8
            , (com.adyen.checkout.card.CardView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[5]
            , (au.com.jalreto.ui.LoadingOverlayView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (SectionWeAcceptBinding) bindings[7]
            );
        // Each setTag(null) clears the tag mapBindings used to locate that view, once the view is
        // held in a field.
        this.closeButton.setTag(null);
        this.loadingOverlayView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (au.com.jalreto.uicomponent.base.SvTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.saveCardButton.setTag(null);
        this.scrollView.setTag(null);
        // Marks this binding as the include's container, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.sectionWeAccept);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickCallback(1, 0, this);
        // Called last, after every field above is assigned, so the first pass finds all views in
        // place and everything pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every mask in executeBindings includes it, which
                // is what makes the first pass set every view.
                mDirtyFlags = 0x200L;
        }
        // Forwarded so the include is also fully refreshed. Without it, a full invalidation would
        // leave the include's views as they were.
        sectionWeAccept.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts too, so a caller checking this binding also
        // learns about the include's state.
        if (sectionWeAccept.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewModel is accepted, and any other id returns false. A value that is not a
        // PaymentMethodsViewModel2 throws at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodsViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 falls in each per-value mask (0x301, 0x302 and so on). So a new model re-reads
            // all seven LiveData values and moves each observer onto the new model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include needs the same owner to observe its own LiveData. Without forwarding, it
        // would have no owner.
        super.setLifecycleOwner(lifecycleOwner);
        sectionWeAccept.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: id n sets bit 1<<n, so id 0 sets 0x1 and id 7
        // sets 0x80. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaddingBottom((LoadingVisibilityObservable) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((LoadingVisibilityObservable) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
            case 3 :
                return onChangeViewModelAddCardTitleVisibility((LoadingVisibilityObservable) object, fieldId);
            case 4 :
                return onChangeViewModelPaddingTop((LoadingVisibilityObservable) object, fieldId);
            case 5 :
                return onChangeViewModelOnButtonEnabled((LoadingVisibilityObservable) object, fieldId);
            case 6 :
                return onChangeViewModelCloseButtonVisibility((LoadingVisibilityObservable) object, fieldId);
            case 7 :
                return onChangeSectionWeAccept((SectionWeAcceptBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaddingBottom(LoadingVisibilityObservable ViewModelPaddingBottom, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the value dirty. Any
        // other id is ignored and returns false. The six handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(LoadingVisibilityObservable ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddCardTitleVisibility(LoadingVisibilityObservable ViewModelAddCardTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaddingTop(LoadingVisibilityObservable ViewModelPaddingTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnButtonEnabled(LoadingVisibilityObservable ViewModelOnButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButtonVisibility(LoadingVisibilityObservable ViewModelCloseButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionWeAccept(SectionWeAcceptBinding SectionWeAccept, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is outside every mask in executeBindings, so this bit only makes a pass
                    // pending until the next pass clears it. The include's own views are refreshed
                    // by executeBindingsOn.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step lets a change that arrives mid-pass
            // set new bits for another pass, instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButtonVisibility = false;
        LiveData<java.lang.Integer> ViewModelPaddingBottom = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingBottom = 0;
        LiveData<java.lang.String> ViewModelButtonText = null;
        LiveData<java.lang.Boolean> ViewModelLoadingVisibility = null;
        java.lang.String ViewModelButtonTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAddCardTitleVisibility = false;
        LiveData<java.lang.Integer> ViewModelPaddingTop = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingTop = 0;
        LiveData<java.lang.Boolean> ViewModelOnButtonEnabled = null;
        // The model is read once, so every group below works from the same instance even if
        // setViewModel is called during the pass.
        PaymentMethodsViewModel2 viewModel = mViewModel;
        LiveData<java.lang.Boolean> ViewModelAddCardTitleVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityNot = false;
        LiveData<java.lang.Boolean> ViewModelCloseButtonVisibility = null;

        // 0x37f covers bits 0x1 to 0x40 plus 0x100 and 0x200. That is every change except the
        // include's 0x80, which needs no value reads here.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each group's mask is 0x300 plus its own bit. For example, setViewModel leaves 0x100,
            // and 0x100 & 0x301 is non-zero, so the bottom padding is re-read.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingBottom
                        ViewModelPaddingBottom = viewModel.paddingBottom;
                    }
                    // Runs even when the model is null. Passing null drops the observer from the
                    // previous LiveData, so an old model no longer triggers rebinds.
                    updateLiveDataRegistration(0, ViewModelPaddingBottom);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.paddingBottom.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingBottom = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPaddingBottom != null ? ViewModelPaddingBottom.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        ViewModelButtonText = viewModel.buttonText;
                    }
                    updateLiveDataRegistration(1, ViewModelButtonText);


                    // A null model, LiveData or value leaves the text null, and that null is
                    // handed as-is to ConfigMapper.setTextValue.
                    if (ViewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        ViewModelButtonTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonText = ViewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        ViewModelLoadingVisibility = viewModel.loadingVisibility;
                    }
                    // Both the unboxed value and its negation are derived below. A null or false
                    // loading value gives false for the overlay and true for the scroll view.
                    updateLiveDataRegistration(2, ViewModelLoadingVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoadingVisibility != null ? ViewModelLoadingVisibility.getValue() : null);
                    // read !viewModel.loadingVisibility.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addCardTitleVisibility
                        ViewModelAddCardTitleVisibility = viewModel.addCardTitleVisibility;
                    }
                    updateLiveDataRegistration(3, ViewModelAddCardTitleVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addCardTitleVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAddCardTitleVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAddCardTitleVisibility != null ? ViewModelAddCardTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingTop
                        ViewModelPaddingTop = viewModel.paddingTop;
                    }
                    updateLiveDataRegistration(4, ViewModelPaddingTop);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.paddingTop.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingTop = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPaddingTop != null ? ViewModelPaddingTop.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onButtonEnabled
                        ViewModelOnButtonEnabled = viewModel.onButtonEnabled;
                    }
                    updateLiveDataRegistration(5, ViewModelOnButtonEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOnButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelOnButtonEnabled != null ? ViewModelOnButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        ViewModelCloseButtonVisibility = viewModel.closeButtonVisibility;
                    }
                    updateLiveDataRegistration(6, ViewModelCloseButtonVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.closeButtonVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCloseButtonVisibility != null ? ViewModelCloseButtonVisibility.getValue() : null);
            }
        }
        // The listener is fixed, so it is attached only on a full refresh (0x200), not on each
        // LiveData change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.closeButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ViewBindingAdapter.setVisible(this.closeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButtonVisibility);
        }
        // The overlay and the scroll view always receive opposite flags, so exactly one of the two
        // is passed true.
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapter.setVisible(this.loadingOverlayView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility);
            ViewBindingAdapter.setVisible(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityNot);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdapter.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelAddCardTitleVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // safeUnbox turns a null onButtonEnabled into false, so setEnabled receives false
            // until the model supplies true.
            this.saveCardButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelOnButtonEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ConfigMapper.setTextValue(this.saveCardButton, ViewModelButtonTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // round to the nearest pixel, keeping any non-zero value at least one pixel
            float paddingTop = androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingTop;
            // The value starts as an int, so positive values pass through unchanged: 16 becomes
            // 16.5 and truncates to 16. For -1, the sum -0.5 truncates to 0, and the branch below
            // restores -1.
            int paddingTopPixels = (int) (paddingTop + 0.5F);
            if (paddingTopPixels == 0) {
                if (paddingTop == 0.0F) {
                    paddingTopPixels = 0;
                } else if (paddingTop > 0.0F) {
                    paddingTopPixels = 1;
                } else {
                    paddingTopPixels = -1;
                }
            }
            // Left, right and bottom are read back from the view, so only the top padding changes.
            this.scrollView.setPadding(this.scrollView.getPaddingLeft(), paddingTopPixels,
                    this.scrollView.getPaddingRight(), this.scrollView.getPaddingBottom());
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // round to the nearest pixel, keeping any non-zero value at least one pixel
            float paddingBottom = androidxDatabindingViewDataBindingSafeUnboxViewModelPaddingBottom;
            int paddingBottomPixels = (int) (paddingBottom + 0.5F);
            if (paddingBottomPixels == 0) {
                if (paddingBottom == 0.0F) {
                    paddingBottomPixels = 0;
                } else if (paddingBottom > 0.0F) {
                    paddingBottomPixels = 1;
                } else {
                    paddingBottomPixels = -1;
                }
            }
            // getPaddingTop is read back, so when both paddings change in one pass, the top value
            // set just above is kept.
            this.scrollView.setPadding(this.scrollView.getPaddingLeft(), this.scrollView.getPaddingTop(),
                    this.scrollView.getPaddingRight(), paddingBottomPixels);
        }
        // Runs the include's pending bindings after this layout's own, within the same pass.
        ViewDataBinding.executeBindingsOn(sectionWeAccept);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click goes to whichever model is bound then. With
        // no model, the click does nothing.
        PaymentMethodsViewModel2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The value carries no data; setting it is itself the signal of the click.
            viewModel.closeClicked.setValue(Unit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
