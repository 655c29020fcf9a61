/*
 * AppCompatEditText that passes its layout attributes to FontUtils.applyFont after construction,
 * except in the layout editor preview.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import au.com.syviria.util.FontUtils;

public class SEEditText extends AppCompatEditText
{
    public SEEditText(Context context)
    {
        super(context);
        // Instances created in code have no attributes, so null is passed on.
        applyFont(context, null);
    }

    public SEEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public SEEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs)
    {
        if (isInEditMode())
        {
            return;
        }

        FontUtils.applyFont(context, this, attrs);
    }
}
