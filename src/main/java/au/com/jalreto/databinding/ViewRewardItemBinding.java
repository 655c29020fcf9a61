package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvCardView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

/**
 * Binding for the view_reward_item layout: the views of one reward item and the offer they show.
 */
public abstract class ViewRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final SvCardView viewRewardItemCard;

  @NonNull
  public final SvButton viewRewardItemClaimBtn;

  @NonNull
  public final LinearLayout viewRewardItemContainer;

  @NonNull
  public final ConstraintLayout viewRewardItemContent;

  @NonNull
  public final SvTextView viewRewardItemDetail;

  @NonNull
  public final SvImageView viewRewardItemImg;

  @NonNull
  public final SvImageView viewRewardItemInfoBtn;

  @NonNull
  public final SvTextView viewRewardItemTitle;

  @Bindable
  protected Offer mOffer;

  protected ViewRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvCardView viewRewardItemCard, SvButton viewRewardItemClaimBtn,
      LinearLayout viewRewardItemContainer, ConstraintLayout viewRewardItemContent,
      SvTextView viewRewardItemDetail, SvImageView viewRewardItemImg,
      SvImageView viewRewardItemInfoBtn, SvTextView viewRewardItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRewardItemCard = viewRewardItemCard;
    this.viewRewardItemClaimBtn = viewRewardItemClaimBtn;
    this.viewRewardItemContainer = viewRewardItemContainer;
    this.viewRewardItemContent = viewRewardItemContent;
    this.viewRewardItemDetail = viewRewardItemDetail;
    this.viewRewardItemImg = viewRewardItemImg;
    this.viewRewardItemInfoBtn = viewRewardItemInfoBtn;
    this.viewRewardItemTitle = viewRewardItemTitle;
  }

  public abstract void setOffer(@Nullable Offer offer);

  @Nullable
  public Offer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ViewRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRewardItemBinding>inflateInternal(inflater, R.layout.view_reward_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRewardItemBinding>inflateInternal(inflater, R.layout.view_reward_item, null, false, component);
  }

  public static ViewRewardItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewRewardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRewardItemBinding)bind(component, view, R.layout.view_reward_item);
  }
}
