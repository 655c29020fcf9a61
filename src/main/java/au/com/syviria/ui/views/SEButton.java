/*
 * Button that replaces its typeface with a fixed bold DIN font through FontUtils after
 * construction, except in the layout editor preview.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import au.com.syviria.util.FontUtils;

public class SEButton extends Button
{
    public SEButton(Context context)
    {
        super(context);
        applyFont(context, null);
    }

    public SEButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public SEButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs)
    {
        // In the layout editor, font loading is skipped and the preview keeps the default
        // typeface.
        if (isInEditMode())
        {
            return;
        }

        // The font file is fixed here, so the attribute set passed in has no effect on it.
        FontUtils.applyFont(context, this, "DINOffc-Bold.ttf");
    }
}
