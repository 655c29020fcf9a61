/*
 * Lets the Saripaar validator read a TextInputLayout's value as the text of its inner EditText.
 */
package au.com.syviria.ui.adapters;

import com.google.android.material.textfield.TextInputLayout;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

public class TextInputLayoutAdapter implements ViewDataAdapter<TextInputLayout, String> {

    @Override
    public String getData(TextInputLayout view) {
        return view.getEditText().getText().toString();
    }

}
