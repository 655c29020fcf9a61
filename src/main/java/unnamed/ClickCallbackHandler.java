package unnamed;

import android.view.View;

/**
 * Implemented by a binding that handles the clicks of its views; sourceId tells which view.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
