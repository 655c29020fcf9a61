/*
 * Typed binding for a result screen and a settable view model. The screen is a scrolling
 * constraint layout holding an image, a title, a store name, an order id title, a description, a
 * divider view and a button. Callers create the binding through inflate or bind. The overloads
 * that take no component touch the shared mapper and forward a null component to deprecated
 * variants, which pass the fixed layout id to ViewDataBinding. The concrete subclass supplies the
 * eleven views through the constructor and implements setViewModel, which fills the protected
 * mViewModel that getViewModel returns.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.GrabangoViewModel;
import au.com.jalreto.R;

public abstract class FragmentGrabangoPreAuthSuccessBinding extends ViewDataBinding {

    @NonNull
    public final View grabangoTransactionDetailBorderTop;
    @NonNull
    public final SvButton grabangoTransactionDetailButton;
    @NonNull
    public final SvTextView grabangoTransactionDetailDescription;
    @NonNull
    public final LinearLayout grabangoTransactionDetailLayout;
    @NonNull
    public final ConstraintLayout grabangoTransactionDetailMainLayout;
    @NonNull
    public final ConstraintLayout grabangoTransactionDetailRoot;
    @NonNull
    public final ScrollView grabangoTransactionDetailScrollView;
    @NonNull
    public final SvTextView grabangoTransactionDetailStoreName;
    @NonNull
    public final SvImageView grabangoTransactionDetailThumbsUp;
    @NonNull
    public final SvTextView grabangoTransactionDetailTitle;
    @NonNull
    public final SvTextView orderIdTitle;
    /**
     * Null until a subclass assigns it through setViewModel. It is protected so that the subclass
     * can write it directly.
     */
    protected GrabangoViewModel mViewModel;

    /**
     * Takes eleven views in alphabetical field order. Several share the SvTextView or
     * ConstraintLayout type, so a misordered call compiles and binds the wrong view; swapping the
     * main and root layouts is one such case.
     */
    public FragmentGrabangoPreAuthSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View grabangoTransactionDetailBorderTop
        , SvButton grabangoTransactionDetailButton
        , SvTextView grabangoTransactionDetailDescription
        , LinearLayout grabangoTransactionDetailLayout
        , ConstraintLayout grabangoTransactionDetailMainLayout
        , ConstraintLayout grabangoTransactionDetailRoot
        , ScrollView grabangoTransactionDetailScrollView
        , SvTextView grabangoTransactionDetailStoreName
        , SvImageView grabangoTransactionDetailThumbsUp
        , SvTextView grabangoTransactionDetailTitle
        , SvTextView orderIdTitle
    ) {
        // The field count tells the superclass how many observables to track. Every view is stored
        // exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.grabangoTransactionDetailBorderTop = grabangoTransactionDetailBorderTop;
        this.grabangoTransactionDetailButton = grabangoTransactionDetailButton;
        this.grabangoTransactionDetailDescription = grabangoTransactionDetailDescription;
        this.grabangoTransactionDetailLayout = grabangoTransactionDetailLayout;
        this.grabangoTransactionDetailMainLayout = grabangoTransactionDetailMainLayout;
        this.grabangoTransactionDetailRoot = grabangoTransactionDetailRoot;
        this.grabangoTransactionDetailScrollView = grabangoTransactionDetailScrollView;
        this.grabangoTransactionDetailStoreName = grabangoTransactionDetailStoreName;
        this.grabangoTransactionDetailThumbsUp = grabangoTransactionDetailThumbsUp;
        this.grabangoTransactionDetailTitle = grabangoTransactionDetailTitle;
        this.orderIdTitle = orderIdTitle;
    }

    @Nullable
    public GrabangoViewModel getViewModel() {
        // Returns whatever was last set, including null.
        return mViewModel;
    }

    /**
     * Left abstract so the subclass decides how the model is stored and whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable GrabangoViewModel viewModel);

    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no parent and no attach, so the result is detached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout params are not resolved against any container.
        return ViewDataBinding.<FragmentGrabangoPreAuthSuccessBinding>inflateInternal(inflater, R.layout.fragment_grabango_pre_auth_success, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Root may be null, in which case attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses the same layout id as the other overloads; only the parent and attach arguments
        // differ.
        return ViewDataBinding.<FragmentGrabangoPreAuthSuccessBinding>inflateInternal(inflater, R.layout.fragment_grabango_pre_auth_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding bind(@NonNull View view) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The view must already be the root of this layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view maps to a binding of another type.
        return (FragmentGrabangoPreAuthSuccessBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_grabango_pre_auth_success);
    }

}
