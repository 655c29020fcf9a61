/*
 * Declares the abstract binding for the fragment_feedback_form layout. It holds final references
 * to 37 views and declares no bindable variables, so a caller reads and writes the views directly.
 * The views include three TextInputEditText inputs, two parallel groups of photo views with a
 * layout, image, progress bar, retry button and label each, and several Sv text views and buttons.
 * The constructor stores the resolved views once. The static inflate and bind overloads all
 * resolve to the fragment_feedback_form layout id. The overloads without a component forward to
 * those with one, passing null.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentFeedbackFormBinding extends ViewDataBinding {
    /**
     * Every field is final and non-null, set once by the constructor from views the subclass has
     * already found.
     */
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView attachmentsDescriptionText;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView attachmentsLabel;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView customerEmail;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView customerLoyaltyId;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView customerName;
    /**
     * The delete buttons for each photo are plain ImageButtons, unlike the SvButton type used for
     * the photo-picking and submit buttons.
     */
    @NonNull
    public final android.widget.ImageButton deletePhotoOneBtn;
    @NonNull
    public final android.widget.ImageButton deletePhotoTwoBtn;
    /**
     * This TextInputEditText is one of three editable inputs, with postalAddress and
     * storeLocation; the remaining text fields are SvTextView.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText description;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView descriptionLabel;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView estimatedTime;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView estimatedTimeLabel;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView fullPhotoDisplay;
    /**
     * LoadingOverlayView is a custom view type taken from the ui package rather than the
     * uicomponent base package.
     */
    @NonNull
    public final au.com.jalreto.ui.LoadingOverlayView loadingOverlayView;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView photoErrorText;
    /**
     * photoOne through photoOneRetryButton form the first photo group, and the photoTwo fields
     * repeat the same five view types for the second.
     */
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView photoOne;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView photoOneIsMPsLbl;
    /**
     * Each photo group has its own ConstraintLayout, which holds a reference to the group's
     * container view apart from its children.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout photoOneLayout;
    /**
     * Each group also has its own SvProgressBar and retry ImageButton, so the two photos can be
     * shown in separate states.
     */
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvProgressBar photoOneProgressBar;
    @NonNull
    public final android.widget.ImageButton photoOneRetryButton;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView photoTwo;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView photoTwoIsMPsLbl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout photoTwoLayout;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvProgressBar photoTwoProgressBar;
    @NonNull
    public final android.widget.ImageButton photoTwoRetryButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText postalAddress;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView postalAddressExplainText;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView postalAddressLabel;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView provideMoreDetails;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView relatedToTitle;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView requiredInformation;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton selectAPhotoBtn;
    /**
     * storeLocation is a TextInputEditText, so it can be edited, while the whichStore field is a
     * plain SvTextView.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText storeLocation;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton submitButton;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton takeAPhotoBtn;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView whenDidItHappen;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView whenDidItHappenLabel;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView whichStore;

    /**
     * The parameters follow the field order exactly, and a subclass must pass the views in this
     * sequence or a field will hold the wrong view.
     */
    public FragmentFeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.jalreto.uicomponent.base.SvTextView attachmentsDescriptionText
        , au.com.jalreto.uicomponent.base.SvTextView attachmentsLabel
        , au.com.jalreto.uicomponent.base.SvTextView customerEmail
        , au.com.jalreto.uicomponent.base.SvTextView customerLoyaltyId
        , au.com.jalreto.uicomponent.base.SvTextView customerName
        , android.widget.ImageButton deletePhotoOneBtn
        , android.widget.ImageButton deletePhotoTwoBtn
        , com.google.android.material.textfield.TextInputEditText description
        , au.com.jalreto.uicomponent.base.SvTextView descriptionLabel
        , au.com.jalreto.uicomponent.base.SvTextView estimatedTime
        , au.com.jalreto.uicomponent.base.SvTextView estimatedTimeLabel
        , au.com.jalreto.uicomponent.base.SvImageView fullPhotoDisplay
        , au.com.jalreto.ui.LoadingOverlayView loadingOverlayView
        , au.com.jalreto.uicomponent.base.SvTextView photoErrorText
        , au.com.jalreto.uicomponent.base.SvImageView photoOne
        , au.com.jalreto.uicomponent.base.SvTextView photoOneIsMPsLbl
        , androidx.constraintlayout.widget.ConstraintLayout photoOneLayout
        , au.com.jalreto.uicomponent.base.SvProgressBar photoOneProgressBar
        , android.widget.ImageButton photoOneRetryButton
        , au.com.jalreto.uicomponent.base.SvImageView photoTwo
        , au.com.jalreto.uicomponent.base.SvTextView photoTwoIsMPsLbl
        , androidx.constraintlayout.widget.ConstraintLayout photoTwoLayout
        , au.com.jalreto.uicomponent.base.SvProgressBar photoTwoProgressBar
        , android.widget.ImageButton photoTwoRetryButton
        , com.google.android.material.textfield.TextInputEditText postalAddress
        , au.com.jalreto.uicomponent.base.SvTextView postalAddressExplainText
        , au.com.jalreto.uicomponent.base.SvTextView postalAddressLabel
        , au.com.jalreto.uicomponent.base.SvTextView provideMoreDetails
        , au.com.jalreto.uicomponent.base.SvTextView relatedToTitle
        , au.com.jalreto.uicomponent.base.SvTextView requiredInformation
        , au.com.jalreto.uicomponent.base.SvButton selectAPhotoBtn
        , com.google.android.material.textfield.TextInputEditText storeLocation
        , au.com.jalreto.uicomponent.base.SvButton submitButton
        , au.com.jalreto.uicomponent.base.SvButton takeAPhotoBtn
        , au.com.jalreto.uicomponent.base.SvTextView whenDidItHappen
        , au.com.jalreto.uicomponent.base.SvTextView whenDidItHappenLabel
        , au.com.jalreto.uicomponent.base.SvTextView whichStore
    ) {
        // The base class is set up with the component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentsDescriptionText = attachmentsDescriptionText;
        this.attachmentsLabel = attachmentsLabel;
        this.customerEmail = customerEmail;
        this.customerLoyaltyId = customerLoyaltyId;
        this.customerName = customerName;
        this.deletePhotoOneBtn = deletePhotoOneBtn;
        this.deletePhotoTwoBtn = deletePhotoTwoBtn;
        this.description = description;
        this.descriptionLabel = descriptionLabel;
        this.estimatedTime = estimatedTime;
        this.estimatedTimeLabel = estimatedTimeLabel;
        this.fullPhotoDisplay = fullPhotoDisplay;
        this.loadingOverlayView = loadingOverlayView;
        this.photoErrorText = photoErrorText;
        this.photoOne = photoOne;
        this.photoOneIsMPsLbl = photoOneIsMPsLbl;
        this.photoOneLayout = photoOneLayout;
        this.photoOneProgressBar = photoOneProgressBar;
        this.photoOneRetryButton = photoOneRetryButton;
        this.photoTwo = photoTwo;
        this.photoTwoIsMPsLbl = photoTwoIsMPsLbl;
        this.photoTwoLayout = photoTwoLayout;
        this.photoTwoProgressBar = photoTwoProgressBar;
        this.photoTwoRetryButton = photoTwoRetryButton;
        this.postalAddress = postalAddress;
        this.postalAddressExplainText = postalAddressExplainText;
        this.postalAddressLabel = postalAddressLabel;
        this.provideMoreDetails = provideMoreDetails;
        this.relatedToTitle = relatedToTitle;
        this.requiredInformation = requiredInformation;
        this.selectAPhotoBtn = selectAPhotoBtn;
        this.storeLocation = storeLocation;
        this.submitButton = submitButton;
        this.takeAPhotoBtn = takeAPhotoBtn;
        this.whenDidItHappen = whenDidItHappen;
        this.whenDidItHappenLabel = whenDidItHappenLabel;
        // No listeners or values are applied here; the constructor only stores the references.
        this.whichStore = whichStore;
    }

    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_feedback_form into root and attaches it only when attachToRoot is
        // true.
        return (FragmentFeedbackFormBinding)ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_feedback_form, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component; the result has no parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the caller must add the inflated tree to a container.
        return (FragmentFeedbackFormBinding)ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_feedback_form, null, false, component);
    }
    public static FragmentFeedbackFormBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Wraps an existing, already inflated view tree, passing a null component.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentFeedbackFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves view as a fragment_feedback_form layout; the cast assumes the view came from
        // that layout.
        return (FragmentFeedbackFormBinding)ViewDataBinding.bind(component, view, au.com.jalreto.R.layout.fragment_feedback_form);
    }
}
