package au.com.syviria.ui.views;

import android.content.Context;
import android.support.v7.widget.r;
import android.util.AttributeSet;

import au.com.syviria.utils.FontUtils;

/**
 * FontUtils picks the font from the XML attributes. The one-argument constructor passes null.
 */
public class SEEditText extends r
{
    public SEEditText(Context context)
    {
        super(context);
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
        // Skipped in the layout editor so previews still render.
        if (isInEditMode())
        {
            return;
        }

        FontUtils.applyFont(context, this, attrs);
    }
}
