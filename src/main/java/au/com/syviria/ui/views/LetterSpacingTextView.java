/*
 * Imitates letter spacing by putting a no-break space between each pair of characters and
 * narrowing or widening each space with a ScaleXSpan. The caller's raw text is kept in a field and
 * returned by getText, while the spaced copy is passed to the superclass. setText,
 * setLetterSpacing and updateSpacing all rebuild the spaced copy.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LetterSpacingTextView extends SETextView
{
    private float letterSpacing = 0.2f;
    /**
     * Raw text as given to setText; while it is null, rebuilding does nothing.
     */
    private CharSequence text;

    public LetterSpacingTextView(Context context)
    {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applySpacing();
        invalidate();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private void applySpacing()
    {
        buildSpacedText(false);
    }

    /**
     * Each space is scaled by (spacing + 1) / 10, so the default 0.2 gives 0.12. When animated,
     * the spacing gains 10 at the third space and keeps that value, so the third and later spaces
     * use (10.2 + 1) / 10 = 1.12.
     */
    private void buildSpacedText(boolean animated)
    {
        if (text == null)
        {
            return;
        }

        // Build the spaced string.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int index = 0; index < text.length(); index++)
        {
            stringBuilder.append(text.subSequence(index, index + 1));
            if (index + 1 < text.length())
            {
                stringBuilder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(stringBuilder);

        // Scale the spaces.
        if (text.length() > 1)
        {
            float spacing = letterSpacing;
            // The spaces sit at odd positions 1, 3, 5 and so on, because each character is
            // followed by exactly one space.
            for (int index = 1, spanCount = 0; index < stringBuilder.length(); index += 2, spanCount++)
            {
                if (animated)
                {
                    if (spanCount == 2)
                    {
                        spacing += 10;
                    }
                }
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), index, index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Calls the superclass directly, because the overridden setText would replace the raw text
        // with the spaced copy.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public void updateSpacing(float spacing, boolean animated)
    {
        this.letterSpacing = spacing;
        buildSpacedText(animated);
    }

    @Override
    public float getLetterSpacing()
    {
        return this.letterSpacing;
    }

    @Override
    public CharSequence getText()
    {
        return this.text;
    }

    @Override
    public void setLetterSpacing(float letterSpacing)
    {
        updateSpacing(letterSpacing, false);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        this.text = text;
        applySpacing();
    }
}
