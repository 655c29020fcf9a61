/*
 * Declares the abstract binding for the amount selection layout. It holds final references to the
 * two footers, the amount list, the container, the input field and the proceed button, plus a
 * PreAuthAmountViewModel. Static factories inflate or bind R.layout.fragment_pap_select_amount.
 * The non-deprecated ones read DataBinderMapperHolder.mapper and then delegate with a null
 * component to deprecated overloads that cast what ViewDataBinding returns.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.PreAuthAmountViewModel;
import au.com.jalreto.R;

public abstract class FragmentPapSelectAmountBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setModel stores a model.
     */
    protected PreAuthAmountViewModel mModel;

    public final SvTextView papAmountFooter;

    public final SvTextView papAmountLimitedFooter;

    public final RecyclerView papAmountList;

    public final ConstraintLayout papPreauthorisationContainer;

    public final EditText fragmentEnterAmountInput;

    public final SvButton enterAmountProceedButton;

    /**
     * The concrete binding implements this; it decides which views the model drives.
     */
    public abstract void setModel(PreAuthAmountViewModel preAuthAmountViewModel);

    public static FragmentPapSelectAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentPapSelectAmountBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPapSelectAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the mapper yields a FragmentPapSelectAmountBinding for this
        // layout id; otherwise it throws ClassCastException.
        return (FragmentPapSelectAmountBinding) inflateInternal(inflater, R.layout.fragment_pap_select_amount, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPapSelectAmountBinding bind(View view, Object component) {
        // ViewDataBinding's static bind takes the component first, which keeps it apart from this
        // class's bind(view, component).
        return (FragmentPapSelectAmountBinding) bind(component, view, R.layout.fragment_pap_select_amount);
    }

    /**
     * The views are stored in parameter order, and _localFieldCount goes to ViewDataBinding for
     * the subclass's observed fields.
     */
    public FragmentPapSelectAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, SvTextView papAmountFooter, SvTextView papAmountLimitedFooter, RecyclerView papAmountList, ConstraintLayout papPreauthorisationContainer, EditText fragmentEnterAmountInput, SvButton enterAmountProceedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.papAmountFooter = papAmountFooter;
        this.papAmountLimitedFooter = papAmountLimitedFooter;
        this.papAmountList = papAmountList;
        this.papPreauthorisationContainer = papPreauthorisationContainer;
        this.fragmentEnterAmountInput = fragmentEnterAmountInput;
        this.enterAmountProceedButton = enterAmountProceedButton;
    }

    public PreAuthAmountViewModel getModel() {
        // Returns null until a model has been set.
        return this.mModel;
    }

    @Deprecated
    public static FragmentPapSelectAmountBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the root view gets no layout params from a parent.
        return (FragmentPapSelectAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pap_select_amount, null, false, component);
    }

    /**
     * The null resolves to the inflate(LayoutInflater, Object) overload, so it is a null
     * component.
     */
    public static FragmentPapSelectAmountBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
}
