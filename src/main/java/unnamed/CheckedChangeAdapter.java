package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Tells a two-way binding that the checked state changed, so it writes the state back.
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    final InverseBindingListener mAttrChanged;

    public CheckedChangeAdapter(InverseBindingListener attrChanged) {
        mAttrChanged = attrChanged;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mAttrChanged != null) {
            mAttrChanged.onChange();
        }
    }
}
