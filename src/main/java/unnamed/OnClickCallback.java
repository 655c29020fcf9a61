package unnamed;

import android.view.View;

/**
 * Click listener a binding sets on a view: it hands the click to the binding with the view's
 * sourceId. kind 0 is a plain click.
 */
public final class OnClickCallback implements View.OnClickListener {
    final int mSourceId;
    final int mKind;
    final ClickCallbackHandler mListener;

    public OnClickCallback(int sourceId, int kind, ClickCallbackHandler listener) {
        mSourceId = sourceId;
        mKind = kind;
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
