/*
 * Exposes the nine views of the basic offer layout as final fields and holds one bindable Offer
 * that a subclass applies to those views. Static factories inflate R.layout.layout_basic_offer or
 * bind a view already inflated from it. Each factory resolves to a ViewDataBinding helper that
 * builds the concrete subclass. The caller then hands in data through setOffer, which subclasses
 * implement, and reads it back through getOffer.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutBasicOfferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout offerContainerCard;

  @NonNull
  public final SvTextView offerDescText;

  /**
   * offerFixedSpacerView and offerFlexSpaceView are Space views, which take room in the layout but
   * draw nothing.
   */
  @NonNull
  public final Space offerFixedSpacerView;

  @NonNull
  public final Space offerFlexSpaceView;

  @NonNull
  public final SvImageView offerImage;

  @NonNull
  public final SvTextView offerInfoText;

  @NonNull
  public final LinearLayout offerTcInfoContainer;

  @NonNull
  public final SvImageView offerTcInfoImage;

  @NonNull
  public final SvTextView offerTitleText;

  @Bindable
  protected Offer mOffer;

  /**
   * Views arrive in the alphabetical order of their field names, offerContainerCard first and
   * offerTitleText last, so a subclass must pass the views it found in exactly that order.
   */
  public LayoutBasicOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout offerContainerCard, SvTextView offerDescText, Space offerFixedSpacerView,
      Space offerFlexSpaceView, SvImageView offerImage, SvTextView offerInfoText,
      LinearLayout offerTcInfoContainer, SvImageView offerTcInfoImage, SvTextView offerTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerContainerCard = offerContainerCard;
    this.offerDescText = offerDescText;
    this.offerFixedSpacerView = offerFixedSpacerView;
    this.offerFlexSpaceView = offerFlexSpaceView;
    this.offerImage = offerImage;
    this.offerInfoText = offerInfoText;
    this.offerTcInfoContainer = offerTcInfoContainer;
    this.offerTcInfoImage = offerTcInfoImage;
    this.offerTitleText = offerTitleText;
  }

  /**
   * Inflates the offer layout with a null component; with attachToRoot true the tree joins root,
   * otherwise root only lends layout parameters.
   */
  @NonNull
  public static LayoutBasicOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutBasicOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBasicOfferBinding>inflateInternal(inflater, R.layout.layout_basic_offer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * into a container.
   */
  @NonNull
  public static LayoutBasicOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutBasicOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBasicOfferBinding>inflateInternal(inflater, R.layout.layout_basic_offer, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_basic_offer; the lookup goes by that layout id.
   */
  public static LayoutBasicOfferBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutBasicOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBasicOfferBinding)bind(component, view, R.layout.layout_basic_offer);
  }

  /**
   * Implemented by the subclass and accepts null; getOffer returns only mOffer, so the value read
   * back depends on the subclass storing the offer there.
   */
  public abstract void setOffer(@Nullable Offer offer);

  @Nullable
  public Offer getOffer() {
    return mOffer;
  }
}
