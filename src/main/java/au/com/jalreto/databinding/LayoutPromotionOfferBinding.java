/*
 * Exposes the single image view of layout_promotion_offer and holds the Offer it shows. setOffer
 * is abstract; the subclass stores the offer in mOffer and schedules a rebind that loads the
 * image, and getOffer returns whatever was stored, possibly null. The static factories inflate or
 * bind R.layout.layout_promotion_offer, and the shorter overloads delegate to deprecated ones
 * using a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvImageView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutPromotionOfferBinding extends ViewDataBinding {
  /**
   * This image view is also the layout root, since the subclass maps it from slot 0.
   */
  @NonNull
  public final SvImageView promotionOfferImage;

  /**
   * Null until setOffer runs; in that case the subclass still passes null through to the image
   * binding.
   */
  @Nullable
  protected Offer mOffer;

  public LayoutPromotionOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvImageView promotionOfferImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionOfferImage = promotionOfferImage;
  }

  public abstract void setOffer(@Nullable Offer offer);

  @Nullable
  public Offer getOffer() {
    return mOffer;
  }

  @NonNull
  public static LayoutPromotionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutPromotionOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards root and attachToRoot unchanged to the four-argument overload, with a null
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          return (LayoutPromotionOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_promotion_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutPromotionOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_promotion_offer, null, false, component);
  }

  @Deprecated
  public static LayoutPromotionOfferBinding bind(@NonNull View view, @Nullable Object component
      ) {
        return (LayoutPromotionOfferBinding)ViewDataBinding.bind(component, view, R.layout.layout_promotion_offer);
  }

  public static LayoutPromotionOfferBinding bind(@NonNull View view) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // For a view already inflated from layout_promotion_offer; the null component is handed to
    // ViewDataBinding.bind.
    return bind(view, null);
  }
}
