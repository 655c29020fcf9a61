/*
 * Declares the five views of the terms layout and four variables: agree and disagree loading
 * states as LiveData, and two Boolean flags for an earlier acceptance and marketing consent. The
 * setters are abstract and the getters return the protected fields, so a subclass must store each
 * value for its getter to see it. Static factories inflate or bind R.layout.fragment_terms_conds
 * through ViewDataBinding.inflateInternal or bind, which supply the concrete binding. The
 * overloads without a component pass null on to the deprecated overloads that take one.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentTermsCondsBinding extends ViewDataBinding {

    public final SvButton termsAgreeButton;

    public final MaterialCheckBox termsAgreeCheckBox;

    public final SvTextView termsDetailTxt;

    public final SvButton termsDisagreeButton;

    public final SvTextView termsSubTitleText;

    /**
     * Raw LiveData, so the type of its values is not fixed here.
     */
    protected LiveData mAgreeLoadingState;

    protected LiveData mDisagreeLoadingState;

    /**
     * Boxed Boolean, so null is possible alongside true and false.
     */
    protected Boolean mHasAcceptedPreviousVersion;

    /**
     * Also boxed, so a caller can leave marketing consent unset as null.
     */
    protected Boolean mMarketingConsent;

    /**
     * _localFieldCount tells the superclass how many observable slots a subclass may register.
     */
    public FragmentTermsCondsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SvButton termsAgreeButton, MaterialCheckBox termsAgreeCheckBox
        , SvTextView termsDetailTxt, SvButton termsDisagreeButton, SvTextView termsSubTitleText) {
        // The superclass keeps the binding component, root view and observable slot count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.termsAgreeButton = termsAgreeButton;
        this.termsAgreeCheckBox = termsAgreeCheckBox;
        this.termsDetailTxt = termsDetailTxt;
        this.termsDisagreeButton = termsDisagreeButton;
        this.termsSubTitleText = termsSubTitleText;
    }

    public abstract void setAgreeLoadingState(LiveData AgreeLoadingState);

    /**
     * Returns the LiveData last stored by a subclass, or null if none was.
     */
    public LiveData getAgreeLoadingState() {
        return mAgreeLoadingState;
    }

    public abstract void setDisagreeLoadingState(LiveData DisagreeLoadingState);

    public LiveData getDisagreeLoadingState() {
        return mDisagreeLoadingState;
    }

    public abstract void setHasAcceptedPreviousVersion(Boolean HasAcceptedPreviousVersion);

    /**
     * May return null when no value has been set.
     */
    public Boolean getHasAcceptedPreviousVersion() {
        return mHasAcceptedPreviousVersion;
    }

    public abstract void setMarketingConsent(Boolean MarketingConsent);

    public Boolean getMarketingConsent() {
        return mMarketingConsent;
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentTermsCondsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Continues to the component overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTermsCondsBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // The cast applies because inflateInternal returns a general ViewDataBinding for
        // R.layout.fragment_terms_conds.
        return ((FragmentTermsCondsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_conds, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent, so no parent layout parameters apply.
     */
    public static FragmentTermsCondsBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTermsCondsBinding inflate(LayoutInflater inflater, Object component) {
        return ((FragmentTermsCondsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_conds, null, false, component));
    }

    /**
     * The view given must be the root of an inflated fragment_terms_conds layout.
     */
    public static FragmentTermsCondsBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTermsCondsBinding bind(View view, Object component) {
        // Looks up or creates the binding for the view through the static bind of ViewDataBinding,
        // keyed by this layout id.
        return (FragmentTermsCondsBinding)bind(component, view, R.layout.fragment_terms_conds);
    }
}
