/*
 * Typed handle on the views of R.layout.fragment_offers, plus two nullable Boolean flags saying
 * whether the basic and promotion offer lists are empty. The static inflate and bind factories all
 * end in the data-binding base class, which either inflates the layout or attaches to an existing
 * view tree. A subclass supplied through the mapper fills the final view fields through the
 * constructor. The flags are changed only through the abstract setters, so the subclass can
 * schedule a rebind; the getters only return the stored values.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import au.com.jalreto.ui.SystemAlertView;
import au.com.jalreto.ui.home.offers.RewardCounterView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentOffersBinding extends ViewDataBinding {
  public final FragmentContainerView activeRewardsFragment;

  public final FragmentContainerView offerBasicFragment;

  public final ConstraintLayout offerContainerLayout;

  public final SvTextView offerEmptyDescText;

  public final SvImageView offerEmptyImage;

  public final SvTextView offerEmptyTitleText;

  public final FragmentContainerView offerPromotionFragment;

  public final RewardCounterView offerRewardCounter;

  public final NestedScrollView offerScroll;

  public final LinearLayout offerScrollContentLayout;

  public final SystemAlertView offersSystemAlertView;

  /**
   * Stays null until setIsBasicOfferListEmpty stores a value; a null here is passed on as-is by
   * the getter.
   */
  protected Boolean mIsBasicOfferListEmpty;

  protected Boolean mIsPromoOfferListEmpty;

  /**
   * Receives views the subclass has already located and keeps each one in the final field of the
   * same name; _localFieldCount is handed to the base class as the number of observed local
   * fields.
   */
  public FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView activeRewardsFragment, FragmentContainerView offerBasicFragment,
      ConstraintLayout offerContainerLayout, SvTextView offerEmptyDescText,
      SvImageView offerEmptyImage, SvTextView offerEmptyTitleText,
      FragmentContainerView offerPromotionFragment, RewardCounterView offerRewardCounter,
      NestedScrollView offerScroll, LinearLayout offerScrollContentLayout,
      SystemAlertView offersSystemAlertView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRewardsFragment = activeRewardsFragment;
    this.offerBasicFragment = offerBasicFragment;
    this.offerContainerLayout = offerContainerLayout;
    this.offerEmptyDescText = offerEmptyDescText;
    this.offerEmptyImage = offerEmptyImage;
    this.offerEmptyTitleText = offerEmptyTitleText;
    this.offerPromotionFragment = offerPromotionFragment;
    this.offerRewardCounter = offerRewardCounter;
    this.offerScroll = offerScroll;
    this.offerScrollContentLayout = offerScrollContentLayout;
    this.offersSystemAlertView = offersSystemAlertView;
  }

  public abstract void setIsBasicOfferListEmpty(Boolean isBasicOfferListEmpty);

  public Boolean getIsBasicOfferListEmpty() {
    return mIsBasicOfferListEmpty;
  }

  public abstract void setIsPromoOfferListEmpty(Boolean isPromoOfferListEmpty);

  public Boolean getIsPromoOfferListEmpty() {
    return mIsPromoOfferListEmpty;
  }

  /**
   * Inflates with no binding component; attachToRoot decides whether the new tree is added to root
   * or whether root only supplies layout params.
   */
  public static FragmentOffersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentOffersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so no parent layout params are applied to
   * the new tree.
   */
  public static FragmentOffersBinding inflate(LayoutInflater inflater) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentOffersBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout; the two-argument form casts the
   * base-class result to this type, so the view must come from R.layout.fragment_offers.
   */
  public static FragmentOffersBinding bind(View view) {
    // initialises the mapper holder; the component passed on is null
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOffersBinding bind(View view,
      Object component) {
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
