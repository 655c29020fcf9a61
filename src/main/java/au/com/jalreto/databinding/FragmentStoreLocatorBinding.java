/*
 * Declares the view references and the view model variable of the store locator layout, with
 * static factories that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_store_locator, which supplies the concrete binding. The overloads
 * without a component pass null on to the deprecated overloads that take one.
 * FragmentStoreLocatorBindingImpl implements setViewModel and reads mViewModel when it binds the
 * loading overlay.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentStoreLocatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    /**
     * The only view whose state the subclass drives, through its visibility.
     */
    public final LoadingOverlayView loadingOverlayView;

    public final StoreLocatorDetailsBottomSheetView storeLocatorBottomSheet;

    /**
     * A FragmentContainerView, so its content comes from a fragment it hosts and is not set by
     * this binding.
     */
    public final FragmentContainerView storeLocatorMaps;

    public final StoreLocatorSearchView storeLocatorSearchView;

    /**
     * Stays null until setViewModel is called; the subclass treats null as having no loading
     * state.
     */
    protected StoreLocatorViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observable slots the subclass may register.
     */
    public FragmentStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, LoadingOverlayView loadingOverlayView
        , StoreLocatorDetailsBottomSheetView storeLocatorBottomSheet
        , FragmentContainerView storeLocatorMaps, StoreLocatorSearchView storeLocatorSearchView) {
        // The superclass keeps the binding component, root view and observable slot count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.loadingOverlayView = loadingOverlayView;
        this.storeLocatorBottomSheet = storeLocatorBottomSheet;
        this.storeLocatorMaps = storeLocatorMaps;
        this.storeLocatorSearchView = storeLocatorSearchView;
    }

    public abstract void setViewModel(StoreLocatorViewModel ViewModel);

    /**
     * Returns the view model last passed to setViewModel, or null if none was.
     */
    public StoreLocatorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentStoreLocatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Continues to the component overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentStoreLocatorBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        // The cast applies because inflateInternal returns a general ViewDataBinding for
        // R.layout.fragment_store_locator.
        return ((FragmentStoreLocatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_locator, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent, so no parent layout parameters apply.
     */
    public static FragmentStoreLocatorBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentStoreLocatorBinding inflate(LayoutInflater inflater, Object component) {
        return ((FragmentStoreLocatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_locator, null, false, component));
    }

    /**
     * The view given must be the root of an inflated fragment_store_locator layout.
     */
    public static FragmentStoreLocatorBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentStoreLocatorBinding bind(View view, Object component) {
        // Looks up or creates the binding for the view through the static bind of ViewDataBinding,
        // keyed by this layout id.
        return (FragmentStoreLocatorBinding)bind(component, view, R.layout.fragment_store_locator);
    }
}
