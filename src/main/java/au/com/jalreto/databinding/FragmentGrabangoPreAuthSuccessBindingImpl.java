/*
 * Concrete binding for the result screen. It locates ten id-tagged views plus the root
 * ConstraintLayout, and accepts a single variable, the view model. Construction maps the views
 * into an 11-slot array, routes each slot to the matching superclass field, tags the root and
 * requests a rebind. setVariable routes the one known id to setViewModel, which only stores the
 * model. With no expressions, executeBindings just clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import unnamed.GrabangoViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentGrabangoPreAuthSuccessBindingImpl extends FragmentGrabangoPreAuthSuccessBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow layout order, from the scroll view down to the button, and slot 0
        // is the root. That gives the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.grabangoTransactionDetailScrollView, 1);
        sViewsWithIds.put(R.id.grabangoTransactionDetailMainLayout, 2);
        sViewsWithIds.put(R.id.grabangoTransactionDetailThumbsUp, 3);
        sViewsWithIds.put(R.id.grabangoTransactionDetailTitle, 4);
        sViewsWithIds.put(R.id.grabangoTransactionDetailStoreName, 5);
        sViewsWithIds.put(R.id.grabangoTransactionDetailLayout, 6);
        sViewsWithIds.put(R.id.grabangoTransactionDetailBorderTop, 7);
        sViewsWithIds.put(R.id.orderIdTitle, 8);
        sViewsWithIds.put(R.id.grabangoTransactionDetailDescription, 9);
        sViewsWithIds.put(R.id.grabangoTransactionDetailButton, 10);
    }

    private FragmentGrabangoPreAuthSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order. For example, the divider comes from slot 7 and the
        // button from slot 10, and both are passed ahead of the root from slot 0.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (SvButton) bindings[10]
                , (SvTextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ScrollView) bindings[1]
                , (SvTextView) bindings[5]
                , (SvImageView) bindings[3]
                , (SvTextView) bindings[4]
                , (SvTextView) bindings[8]
        );
        // Here the root is a superclass field, not a private one. Its tag is cleared before
        // setRootTag links this binding to it.
        this.grabangoTransactionDetailRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentGrabangoPreAuthSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1; any nonzero value counts as pending. This runs after
                // the field initializers, so it overwrites the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id equal to BR.viewModel is accepted.
        if (BR.viewModel == variableId) {
            // The cast makes a value of another type throw ClassCastException, while null passes
            // and clears the stored model.
            setViewModel((GrabangoViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GrabangoViewModel ViewModel) {
        // Stores the model without marking flags or requesting a rebind. Setting it therefore
        // changes no view and leaves hasPendingBindings unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the superclass was given 0 local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view reads the view model here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
