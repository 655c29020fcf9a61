/*
 * Holds typed references to the views of the loyalty card fragment layout and to the variables
 * that layout binds, while the binding logic itself is left to a subclass that implements the
 * abstract setters. Callers get an instance from inflate, which builds the view tree from
 * R.layout.fragment_loyalty_card, or from bind, which wraps a view tree that already exists. Both
 * paths go through ViewDataBinding and cast its result to this type. The protected m-fields are
 * the shared state: subclass setters write them and the public getters read them back unchanged.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLoyaltyCardBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor; the non-null annotation lets
     * calling code use these views without a null check.
     */
    @NonNull
    public final SvTextView loyaltyDisclaimer;

    @NonNull
    public final SvImageView myCardBarcodeImage;

    @NonNull
    public final SvTextView myCardBarcodeText;

    @NonNull
    public final SvImageView myCardBgGradient;

    @NonNull
    public final SvImageView myCardCloseText;

    @NonNull
    public final ConstraintLayout myCardContainer;

    @NonNull
    public final ConstraintLayout myCardDetails;

    @NonNull
    public final SvTextView myCardTitleText;

    @NonNull
    public final SvProgressBar progressBar;

    @NonNull
    public final ImageButton saveToGooglePayButton;

    @NonNull
    public final SvImageView velocityLogo;

    /**
     * Backing fields for the layout variables: each stays null until its setter runs, which is why
     * every getter is marked nullable.
     */
    protected LiveData<Integer> mDisclaimerVisibility;

    protected LiveData<Integer> mLoadingVisibility;

    protected String mLoyaltyBackgroundImage;

    protected LiveData<Integer> mSaveToPhoneVisibility;

    protected LiveData<unnamed.ResultWrapper<au.com.jalreto.domain.models.users.UserProfile>> mUserProfile;

    protected LiveData<Boolean> mVelocityVisibility;

    /**
     * Only stores the view references; _localFieldCount passes through to ViewDataBinding, which
     * uses it to size its table of observed fields.
     */
    public FragmentLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SvTextView loyaltyDisclaimer, SvImageView myCardBarcodeImage, SvTextView myCardBarcodeText,
        SvImageView myCardBgGradient, SvImageView myCardCloseText, ConstraintLayout myCardContainer,
        ConstraintLayout myCardDetails, SvTextView myCardTitleText, SvProgressBar progressBar,
        ImageButton saveToGooglePayButton, SvImageView velocityLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loyaltyDisclaimer = loyaltyDisclaimer;
        this.myCardBarcodeImage = myCardBarcodeImage;
        this.myCardBarcodeText = myCardBarcodeText;
        this.myCardBgGradient = myCardBgGradient;
        this.myCardCloseText = myCardCloseText;
        this.myCardContainer = myCardContainer;
        this.myCardDetails = myCardDetails;
        this.myCardTitleText = myCardTitleText;
        this.progressBar = progressBar;
        this.saveToGooglePayButton = saveToGooglePayButton;
        this.velocityLogo = velocityLogo;
    }

    /**
     * The setters are abstract, so storing a value and refreshing the views is left to the
     * concrete subclass.
     */
    public abstract void setDisclaimerVisibility(@Nullable LiveData<Integer> disclaimerVisibility);

    @Nullable
    public LiveData<Integer> getDisclaimerVisibility() {
        return mDisclaimerVisibility;
    }

    public abstract void setLoadingVisibility(@Nullable LiveData<Integer> loadingVisibility);

    @Nullable
    public LiveData<Integer> getLoadingVisibility() {
        return mLoadingVisibility;
    }

    /**
     * Unlike the LiveData variables, this is a plain String, so new values reach the views only
     * when the setter is called again, not through observation.
     */
    public abstract void setLoyaltyBackgroundImage(@Nullable String loyaltyBackgroundImage);

    @Nullable
    public String getLoyaltyBackgroundImage() {
        return mLoyaltyBackgroundImage;
    }

    public abstract void setSaveToPhoneVisibility(@Nullable LiveData<Integer> saveToPhoneVisibility);

    @Nullable
    public LiveData<Integer> getSaveToPhoneVisibility() {
        return mSaveToPhoneVisibility;
    }

    public abstract void setUserProfile(@Nullable LiveData<unnamed.ResultWrapper<au.com.jalreto.domain.models.users.UserProfile>> userProfile);

    @Nullable
    public LiveData<unnamed.ResultWrapper<au.com.jalreto.domain.models.users.UserProfile>> getUserProfile() {
        return mUserProfile;
    }

    public abstract void setVelocityVisibility(@Nullable LiveData<Boolean> velocityVisibility);

    @Nullable
    public LiveData<Boolean> getVelocityVisibility() {
        return mVelocityVisibility;
    }

    /**
     * Convenience overload that forwards a null component to the four-argument form, which does
     * the inflation.
     */
    @NonNull
    public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates R.layout.fragment_loyalty_card under root, attaching only when attachToRoot is
     * true, then casts whatever ViewDataBinding inflateInternal returns; a binding of another
     * class would fail the cast with ClassCastException.
     */
    @NonNull
    @Deprecated
    public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentLoyaltyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_card, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent, so the root view's layout_ attributes have no container to be
     * resolved against.
     */
    @NonNull
    public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((FragmentLoyaltyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_card, null, false, component));
    }

    /**
     * Wraps a view tree that was already inflated from the same layout, passing a null component.
     */
    public static FragmentLoyaltyCardBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * ViewDataBinding.bind looks the binding up by this layout id, so the view must come from
     * fragment_loyalty_card for the cast to succeed.
     */
    @Deprecated
    public static FragmentLoyaltyCardBinding bind(@NonNull View view, @Nullable Object component) {
        return ((FragmentLoyaltyCardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_loyalty_card));
    }
}
