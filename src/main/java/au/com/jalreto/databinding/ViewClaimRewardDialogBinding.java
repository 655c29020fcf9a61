/*
 * Gives typed access to the views of the view_claim_reward_dialog layout and to the GenericOffer
 * that the dialog shows. Callers get an instance from the static inflate or bind methods. Each of
 * those passes this layout id to ViewDataBinding and casts the result to this abstract type. The
 * constructor only stores the view references it receives, so they stay fixed for the life of the
 * binding. The offer is kept in mOffer and read by getOffer. It is written only through the
 * abstract setOffer, which a subclass implements to store it and schedule a refresh of the views.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.GenericOffer;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ViewClaimRewardDialogBinding extends ViewDataBinding {

  @NonNull
  public final SvTextView rewardDialogHowToRedeem;

  @NonNull
  public final SvImageView rewardDialogImage;

  @NonNull
  public final Guideline rewardDialogImageBottomGuideline;

  @NonNull
  public final Guideline rewardDialogImageEndGuideline;

  @NonNull
  public final ConstraintLayout rewardDialogImageLayout;

  @NonNull
  public final Guideline rewardDialogImageStartGuideline;

  @NonNull
  public final Guideline rewardDialogImageTopGuideline;

  @NonNull
  public final SvButton rewardDialogOkayButton;

  @NonNull
  public final ConstraintLayout rewardDialogParentLayout;

  @NonNull
  public final SvTextView rewardDialogTitle;

  @Bindable
  protected GenericOffer mOffer;

  /**
   * Each view argument is assigned unchanged to its final field. _localFieldCount is passed
   * through to ViewDataBinding untouched.
   */
  public ViewClaimRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView rewardDialogHowToRedeem, SvImageView rewardDialogImage,
      Guideline rewardDialogImageBottomGuideline, Guideline rewardDialogImageEndGuideline,
      ConstraintLayout rewardDialogImageLayout, Guideline rewardDialogImageStartGuideline,
      Guideline rewardDialogImageTopGuideline, SvButton rewardDialogOkayButton,
      ConstraintLayout rewardDialogParentLayout, SvTextView rewardDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDialogHowToRedeem = rewardDialogHowToRedeem;
    this.rewardDialogImage = rewardDialogImage;
    this.rewardDialogImageBottomGuideline = rewardDialogImageBottomGuideline;
    this.rewardDialogImageEndGuideline = rewardDialogImageEndGuideline;
    this.rewardDialogImageLayout = rewardDialogImageLayout;
    this.rewardDialogImageStartGuideline = rewardDialogImageStartGuideline;
    this.rewardDialogImageTopGuideline = rewardDialogImageTopGuideline;
    this.rewardDialogOkayButton = rewardDialogOkayButton;
    this.rewardDialogParentLayout = rewardDialogParentLayout;
    this.rewardDialogTitle = rewardDialogTitle;
  }

  /**
   * Storing the offer is left to the subclass so that it can also flag the views for a refresh.
   * getOffer only sees what that implementation stored.
   */
  public abstract void setOffer(@Nullable GenericOffer offer);

  @Nullable
  public GenericOffer getOffer() {
    return mOffer;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ViewClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if this layout id resolves to a different binding class.
   */
  @Deprecated
  @NonNull
  public static ViewClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewClaimRewardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_claim_reward_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and false, so the root view
   * gets no layout parameters from a container.
   */
  @NonNull
  public static ViewClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewClaimRewardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_claim_reward_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   * Delegates with a null component.
   */
  public static ViewClaimRewardDialogBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Goes through ViewDataBinding's static bind with this layout id, and the cast has the same
   * ClassCastException risk as inflate.
   */
  @Deprecated
  public static ViewClaimRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClaimRewardDialogBinding)bind(component, view, R.layout.view_claim_reward_dialog);
  }
}
