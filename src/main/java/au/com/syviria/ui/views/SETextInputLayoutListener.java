package au.com.syviria.ui.views;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import au.com.syviria.util.FontUtils;

/**
 * Once the edit text of an SETextInputLayout is laid out, gives it the DIN font the layout's
 * floating hint uses, then stops listening.
 */
final class SETextInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SETextInputLayout layout;

    SETextInputLayoutListener(SETextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        EditText editText = layout.getEditText();
        if (editText == null) {
            return;
        }
        editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!layout.isInEditMode()) {
            FontUtils.applyFont(layout.getContext(), editText, "DINOffc.ttf");
        }
    }
}
