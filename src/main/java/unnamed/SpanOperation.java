package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Contains information about a Span that should be applied to a range of text.
 */
public final class SpanOperation {
    public final int start;
    public final int end;
    public final TextSpan span;

    public SpanOperation(int start, int end, TextSpan span) {
        this.start = start;
        this.end = end;
        this.span = span;
    }

    public final void applySpan(SpannableStringBuilder result, int spanRootPositionFromEnd) {
        // A span starting at 0 is inclusive at its start, so text inserted at the very beginning
        // picks up the style.
        int type = (start == 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A quick and dirty way of forcing styling to be applied to the most nested span from right to
        // left:  As the depth of the tree exceeds the range for the priorities specified in
        // Spanned.SPAN_PRIORITY, styling may be applied in a different manner.
        int priority = (0xff - spanRootPositionFromEnd);
        if (priority < 0) {
            Logger3.warn("SetSpanOperation", "Text tree size exceeded the limit, styling may become unpredictable");
        }
        priority = Math.max(priority, 0);
        // Example: spanRootPositionFromEnd 3 gives priority 252, placed in the SPAN_PRIORITY bits.
        // Values past 255 clamp to priority 0.
        type = (  (type & ~Spanned.SPAN_PRIORITY) | ((priority << Spanned.SPAN_PRIORITY_SHIFT) & Spanned.SPAN_PRIORITY) );
        result.setSpan(span, start, end, type);
    }
}
