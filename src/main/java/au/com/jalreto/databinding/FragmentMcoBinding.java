/*
 * Gives the fragment_mco layout a typed binding entry point. Each inflate or bind overload without
 * a component argument adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload. Only those deprecated overloads name R.layout.fragment_mco and call ViewDataBinding's
 * inflateInternal or bind. The class declares no views or variables; FragmentMcoBindingImpl
 * supplies the dirty-flag and rebind logic.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMcoBinding extends ViewDataBinding {

    /**
     * Arguments go straight to ViewDataBinding; FragmentMcoBindingImpl passes 0 as the local field
     * count.
     */
    public FragmentMcoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentMcoBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the inflated root is left detached and gets no layout params from a
     * container.
     */
    public static FragmentMcoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMcoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overloads that take a component pass it straight through; the others supply
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FragmentMcoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent, Object component) {
        return ViewDataBinding.<FragmentMcoBinding>inflateInternal(inflater, R.layout.fragment_mco,
                parent, attachToParent, component);
    }

    @Deprecated
    public static FragmentMcoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMcoBinding>inflateInternal(inflater, R.layout.fragment_mco,
                null, false, component);
    }

    @Deprecated
    public static FragmentMcoBinding bind(View root, Object component) {
        // The cast assumes root was inflated from fragment_mco.
        return (FragmentMcoBinding) bind(component, root, R.layout.fragment_mco);
    }
}
