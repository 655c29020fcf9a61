package unnamed

import android.text.style.URLSpan

/**
 * A clickable span that opens its url.
 */
class LinkSpan(url: String) : URLSpan(url)
