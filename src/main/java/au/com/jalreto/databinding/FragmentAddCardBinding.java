/*
 * Declares the add-card views that callers reach directly, a view-model slot, and the static bind
 * and inflate entry points that create a binding for the fragment_add_card layout. Each entry
 * point without a binding component forwards to its overload with null. That overload hands the
 * view or inflater to the ViewDataBinding helpers and casts the result to this type. Subclasses
 * supply setViewModel, which must store the model in mViewModel for getViewModel to return it.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;

import com.adyen.checkout.card.CardView;

import unnamed.DataBinderMapperHolder;
import unnamed.PaymentMethodsViewModel2;

public abstract class FragmentAddCardBinding extends ViewDataBinding {

    public final CardView cardView;

    public final SvImageView closeButton;

    public final LoadingOverlayView loadingOverlayView;

    public final ConstraintLayout root;

    public final SvButton saveCardButton;

    public final NestedScrollView scrollView;

    /**
     * Binding of the included section_we_accept layout, so its own views and variables are reached
     * through it rather than through this class.
     */
    public final SectionWeAcceptBinding sectionWeAccept;

    /**
     * Null until setViewModel is called. getViewModel returns whatever was last stored here.
     */
    protected PaymentMethodsViewModel2 mViewModel;

    /**
     * The views arrive already located and cast by the subclass constructor. _localFieldCount
     * tells the base class how many observable sources the subclass tracks.
     */
    public FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, SvImageView closeButton, LoadingOverlayView loadingOverlayView,
        ConstraintLayout root, SvButton saveCardButton, NestedScrollView scrollView,
        SectionWeAcceptBinding sectionWeAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.loadingOverlayView = loadingOverlayView;
        this.root = root;
        this.saveCardButton = saveCardButton;
        this.scrollView = scrollView;
        this.sectionWeAccept = sectionWeAccept;
    }

    public static FragmentAddCardBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAddCardBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the fragment_add_card
        // layout.
        return (FragmentAddCardBinding)bind(bindingComponent, view, R.layout.fragment_add_card);
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // layout params in its XML are not applied.
        return (FragmentAddCardBinding)inflateInternal(inflater, R.layout.fragment_add_card, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent given, the parent supplies layout params, and attachToRoot decides whether
        // the inflated root is also added to it.
        return (FragmentAddCardBinding)inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable PaymentMethodsViewModel2 viewModel);

    @Nullable
    public PaymentMethodsViewModel2 getViewModel() {
        return mViewModel;
    }
}
