/*
 * Typed binding for the fuel_price_loading_toast layout that exposes its container, image and text
 * views as final fields set once in the constructor. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those deprecated
 * overloads name R.layout.fuel_price_loading_toast and call ViewDataBinding's inflateInternal or
 * bind. FuelPriceLoadingToastBindingImpl fills the fields from the views it maps, so callers reach
 * the views directly without looking them up.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingUtil;

public abstract class FuelPriceLoadingToastBinding extends ViewDataBinding {
    /**
     * The container; FuelPriceLoadingToastBindingImpl takes it from binding slot 0.
     */
    public final LinearLayout fuelPriceLoadingToastContainer;

    /**
     * Filled from slot 1, which FuelPriceLoadingToastBindingImpl maps from R.id.desc_toast_image.
     */
    public final SvImageView fuelPriceLoadingToastImage;

    /**
     * Filled from slot 2, which is mapped from R.id.description.
     */
    public final SvTextView fuelPriceLoadingToastText;

    public FuelPriceLoadingToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout fuelPriceLoadingToastContainer, SvImageView fuelPriceLoadingToastImage,
                                        SvTextView fuelPriceLoadingToastText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuelPriceLoadingToastContainer = fuelPriceLoadingToastContainer;
        this.fuelPriceLoadingToastImage = fuelPriceLoadingToastImage;
        this.fuelPriceLoadingToastText = fuelPriceLoadingToastText;
    }

    public static FuelPriceLoadingToastBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the toast root comes back unattached and without
     * container-derived layout params; the three-argument overload supplies a parent.
     */
    public static FuelPriceLoadingToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FuelPriceLoadingToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overloads that take a component pass it straight through; the others supply
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FuelPriceLoadingToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent, Object component) {
        return ViewDataBinding.<FuelPriceLoadingToastBinding>inflateInternal(inflater, R.layout.fuel_price_loading_toast,
                parent, attachToParent, component);
    }

    @Deprecated
    public static FuelPriceLoadingToastBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FuelPriceLoadingToastBinding>inflateInternal(inflater, R.layout.fuel_price_loading_toast,
                null, false, component);
    }

    @Deprecated
    public static FuelPriceLoadingToastBinding bind(View root, Object component) {
        // The cast holds only when root was inflated from fuel_price_loading_toast.
        return (FuelPriceLoadingToastBinding) bind(component, root, R.layout.fuel_price_loading_toast);
    }
}
