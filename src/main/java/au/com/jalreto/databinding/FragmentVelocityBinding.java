/*
 * Holds the views of the fragment_velocity layout together with a view model and a
 * VelocityProgramConfig, and creates the binding by inflating or binding that layout. The
 * constructor sets the view references once; the view model goes through the abstract
 * setViewModel, which a subclass implements, and the config through a plain setter. The static
 * inflate and bind methods work through ViewDataBinding with R.layout.fragment_velocity.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.VelocityProgramConfig;
import unnamed.VelocityTermsViewModel;

public abstract class FragmentVelocityBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores it; getViewModel only returns it.
     */
    protected VelocityTermsViewModel mViewModel;
    public final SvImageView infoButton;
    public final LinearLayout learnHowLink;
    public final View velocityContainerView;
    public final SvTextView velocityDelinkButton;
    public final SvTextView velocityDescriptionLabel;
    public final View velocityErrorLayout;
    public final SvButton velocityJoinButton;
    public final SvImageView velocityLandingImage;
    public final SvTextView velocityLearnHowLink;
    public final SvButton velocityLinkButton;
    public final SvTextView velocityLinkedTextLabel;
    public final SvTextView velocityMembershipLabel;
    public final SvTextView velocityMembershipNumber;
    public final View velocitySpacerView24dp;
    public final View velocitySpacerView4dp;
    public final SvTextView velocityTncButton;
    /**
     * The screen's parts the fragment shows and hides: code entry or the Velocity info, and the
     * link or the delink buttons.
     */
    public final View velocityEnterCodeLayout;
    public final View velocityInfoLayout;
    public final View velocityLinkLayout;
    public final View velocityDelinkLayout;
    /**
     * The Velocity program's settings the screen was last shown with; null until set.
     */
    protected VelocityProgramConfig mResult;
    /**
     * Several parameters are typed only as View, so swapping two of them, such as the error layout
     * and a spacer, still compiles; _localFieldCount reserves that many observed slots in the base
     * class.
     */
    public FragmentVelocityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SvImageView infoButton, LinearLayout learnHowLink, View velocityContainerView,
        SvTextView velocityDelinkButton, SvTextView velocityDescriptionLabel,
        View velocityErrorLayout, SvButton velocityJoinButton, SvImageView velocityLandingImage,
        SvTextView velocityLearnHowLink, SvButton velocityLinkButton,
        SvTextView velocityLinkedTextLabel, SvTextView velocityMembershipLabel,
        SvTextView velocityMembershipNumber, View velocitySpacerView24dp,
        View velocitySpacerView4dp, SvTextView velocityTncButton,
        View velocityEnterCodeLayout, View velocityInfoLayout, View velocityLinkLayout,
        View velocityDelinkLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.learnHowLink = learnHowLink;
        this.velocityContainerView = velocityContainerView;
        this.velocityDelinkButton = velocityDelinkButton;
        this.velocityDescriptionLabel = velocityDescriptionLabel;
        this.velocityErrorLayout = velocityErrorLayout;
        this.velocityJoinButton = velocityJoinButton;
        this.velocityLandingImage = velocityLandingImage;
        this.velocityLearnHowLink = velocityLearnHowLink;
        this.velocityLinkButton = velocityLinkButton;
        this.velocityLinkedTextLabel = velocityLinkedTextLabel;
        this.velocityMembershipLabel = velocityMembershipLabel;
        this.velocityMembershipNumber = velocityMembershipNumber;
        this.velocitySpacerView24dp = velocitySpacerView24dp;
        this.velocitySpacerView4dp = velocitySpacerView4dp;
        this.velocityTncButton = velocityTncButton;
        this.velocityEnterCodeLayout = velocityEnterCodeLayout;
        this.velocityInfoLayout = velocityInfoLayout;
        this.velocityLinkLayout = velocityLinkLayout;
        this.velocityDelinkLayout = velocityDelinkLayout;
    }

    /**
     * Implemented by the subclass, unlike setResult, which is complete here.
     */
    public abstract void setViewModel(VelocityTermsViewModel ViewModel);
    public VelocityTermsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the config: it sets no dirty bit, sends no notification and requests no rebind,
     * so this call alone changes no view.
     */
    public void setResult(VelocityProgramConfig result) {
        mResult = result;
    }

    public VelocityProgramConfig getResult() {
        return mResult;
    }

    public static FragmentVelocityBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes a null binding component on; the view is inflated with no parent and not
        // attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentVelocityBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return ViewDataBinding.<FragmentVelocityBinding>inflateInternal(inflater, R.layout.fragment_velocity, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static FragmentVelocityBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentVelocityBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentVelocityBinding>inflateInternal(inflater, R.layout.fragment_velocity, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from fragment_velocity; passes a null binding component on.
     */
    public static FragmentVelocityBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentVelocityBinding bind(View view, Object bindingComponent) {
        return (FragmentVelocityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_velocity);
    }
}
