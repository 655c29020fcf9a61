/*
 * Concrete binding for the amount item layout: it locates the three views, tags the root with this
 * binding and keeps a dirty-flag word even though the layout binds no variables. invalidateAll
 * marks bit 1 and schedules a rebind, executeBindings only clears the flags, and
 * hasPendingBindings reports whether they are nonzero.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;

public class LayoutPapAmountItemBindingImpl extends LayoutPapAmountItemBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the text and the selection image are found by id, at slots 1 and 2; slot 0 is the
        // root container.
        sViewsWithIds = new SparseIntArray();
    }

    static {
        sViewsWithIds.put(R.id.pap_amount, 1);
        sViewsWithIds.put(R.id.pap_amount_selection, 2);
    }

    public LayoutPapAmountItemBindingImpl(DataBindingComponent component, View root) {
        // Asks for 3 slots, matching the root plus the two id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPapAmountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SvTextView) bindings[1], (ConstraintLayout) bindings[0], (SvImageView) bindings[2]);
        // Clears the container's tag once mapping is done; setRootTag then tags the root with this
        // binding.
        papAmountItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
