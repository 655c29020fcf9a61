/*
 * TextInputLayout that uses reflection to reach the private collapsing-hint helper in its
 * superclass and sets a DIN typeface on that helper's text paint. Each EditText added as a child
 * also gets an SETextInputLayoutListener on its global layout. If the private fields cannot be
 * found or read, the exception is logged and the hint keeps its default typeface.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import au.com.syviria.util.FontUtils;

import java.lang.reflect.Field;

public class SETextInputLayout extends TextInputLayout
{
    public SETextInputLayout(Context context)
    {
        super(context);
        applyTypeface(context, null);
    }

    public SETextInputLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet attrs)
    {
        if (isInEditMode())
        {
            return;
        }

        try
        {
            // getSuperclass resolves to TextInputLayout only when the runtime class is exactly
            // this one; a subclass would search one level too low.
            Field collapsingTextHelperField = this.getClass().getSuperclass().getDeclaredField("mCollapsingTextHelper");
            collapsingTextHelperField.setAccessible(true);
            Object collapsingTextHelperObject = collapsingTextHelperField.get(this);
            Field textPaintField = collapsingTextHelperObject.getClass().getDeclaredField("mTextPaint");
            textPaintField.setAccessible(true);
            TextPaint textPaint = (TextPaint) textPaintField.get(collapsingTextHelperObject);
            textPaint.setTypeface(FontUtils.getTypeface(context, "DINOffc.ttf"));

        }
        catch (Exception exception)
        {
            Log.d(SETextInputLayout.class.getSimpleName(), exception.getMessage());
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Only EditText children get the layout listener; other children are added unchanged.
        if (child instanceof EditText)
        {
            child.getViewTreeObserver().addOnGlobalLayoutListener(new SETextInputLayoutListener(this));
        }
        super.addView(child, index, params);
    }
}
