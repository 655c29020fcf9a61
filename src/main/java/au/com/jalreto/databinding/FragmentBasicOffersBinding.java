/*
 * Declares the basic-offers layout's three directly reachable views: an app-exclusive view, a
 * container and a list. It also holds two bound values, an offer and a show-empty-info flag, plus
 * the static bind and inflate entry points for fragment_basic_offers. A subclass implements both
 * setters and must store into mOffer and mShowEmptyOffersInfo, because the getters only return
 * those fields. Overloads without a binding component forward with null to the ones that call the
 * ViewDataBinding helpers.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.ui.home.offers.AppExclusiveView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentBasicOffersBinding extends ViewDataBinding {

    public final AppExclusiveView basicOfferAppExclusive;

    public final LinearLayout basicOfferContainerLayout;

    public final RecyclerView basicOfferList;

    /**
     * Null until setOffer stores a value. getOffer returns this field directly.
     */
    protected Offer mOffer;

    /**
     * Boxed, so an unset flag is null rather than false. The getter returns it unchanged.
     */
    protected Boolean mShowEmptyOffersInfo;

    /**
     * The three views arrive already located by the subclass constructor and are fixed for the
     * binding's lifetime.
     */
    public FragmentBasicOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppExclusiveView basicOfferAppExclusive, LinearLayout basicOfferContainerLayout,
        RecyclerView basicOfferList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basicOfferAppExclusive = basicOfferAppExclusive;
        this.basicOfferContainerLayout = basicOfferContainerLayout;
        this.basicOfferList = basicOfferList;
    }

    public static FragmentBasicOffersBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentBasicOffersBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the fragment_basic_offers
        // layout.
        return (FragmentBasicOffersBinding)bind(bindingComponent, view, R.layout.fragment_basic_offers);
    }

    @NonNull
    public static FragmentBasicOffersBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentBasicOffersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates detached: no parent, and attachToRoot is false.
        return (FragmentBasicOffersBinding)inflateInternal(inflater, R.layout.fragment_basic_offers, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentBasicOffersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentBasicOffersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the root is also
        // added to it.
        return (FragmentBasicOffersBinding)inflateInternal(inflater, R.layout.fragment_basic_offers, root, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the subclass, which stores the offer in mOffer for getOffer to return.
     */
    public abstract void setOffer(@Nullable Offer offer);

    @Nullable
    public Offer getOffer() {
        return mOffer;
    }

    /**
     * Implemented by the subclass, which stores the flag in mShowEmptyOffersInfo; null is allowed.
     */
    public abstract void setShowEmptyOffersInfo(@Nullable Boolean showEmptyOffersInfo);

    @Nullable
    public Boolean getShowEmptyOffersInfo() {
        return mShowEmptyOffersInfo;
    }
}
