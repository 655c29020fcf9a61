/*
 * Declares the view references and the isLoading variable of the splash layout, with static
 * factories that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_splash, which supplies the concrete binding, so callers receive
 * it through these methods. The overloads without a component pass null on to the deprecated
 * overloads that take one. FragmentSplashBindingImpl implements setIsLoading, storing the LiveData
 * in mIsLoading, which getIsLoading returns.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    public final ConstraintLayout splashContainer;

    public final ImageView splashLogoImg;

    public final SvProgressBar splashProgressBar;

    public final Guideline splashTopGuideline;

    public final SvTextView txt;

    /**
     * Raw LiveData; the subclass reads its value as a Boolean.
     */
    protected LiveData mIsLoading;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the view
     * arguments arrive already resolved from the inflated layout.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout splashContainer, ImageView splashLogoImg, SvProgressBar splashProgressBar
        , Guideline splashTopGuideline, SvTextView txt) {
        // The superclass keeps the binding component, root view and observable slot count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
        this.splashLogoImg = splashLogoImg;
        this.splashProgressBar = splashProgressBar;
        this.splashTopGuideline = splashTopGuideline;
        this.txt = txt;
    }

    public abstract void setIsLoading(LiveData IsLoading);

    /**
     * Returns whatever setIsLoading last stored, or null if it was never called.
     */
    public LiveData getIsLoading() {
        return mIsLoading;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The call goes on to the component overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type because inflateInternal returns the binding for
        // R.layout.fragment_splash as a general ViewDataBinding.
        return ((FragmentSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent, so the layout is neither attached nor given parent layout
     * parameters.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater, Object component) {
        return ((FragmentSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component));
    }

    /**
     * The view passed in must be the root of an inflated fragment_splash layout.
     */
    public static FragmentSplashBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSplashBinding bind(View view, Object component) {
        // Looks up or creates the binding for the given view through the static bind of
        // ViewDataBinding, keyed by the splash layout id.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }
}
