package au.com.syviria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Full-screen, non-cancellable overlay of a screen while a request runs: a spinner, or briefly a
 * success icon before a callback. One overlay per context (get).
 */
public class LoadingOverlay {

    /** Runs after the success icon has been shown. */
    public interface Callback {
        void onComplete();
    }

    private static final long SUCCESS_DISPLAY_MS = 1500L;
    // Weak values: an overlay's dialog holds its context, so a strong value would keep the key, and its
    // activity, from ever clearing.
    private static final Map<Context, WeakReference<LoadingOverlay>> overlays = new WeakHashMap<>();

    private final Dialog dialog;
    private final ProgressBar spinner;
    private final ImageView successIcon;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LoadingOverlay(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        FrameLayout root = new FrameLayout(context);
        root.setTag(this); // a shown dialog's views keep its overlay, so get finds it to hide
        spinner = new ProgressBar(context);
        successIcon = new ImageView(context);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(spinner, center);
        root.addView(successIcon, new FrameLayout.LayoutParams(center));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static synchronized LoadingOverlay get(Context context) {
        WeakReference<LoadingOverlay> ref = overlays.get(context);
        LoadingOverlay overlay = ref != null ? ref.get() : null;
        if (overlay == null) {
            overlay = new LoadingOverlay(context);
            overlays.put(context, new WeakReference<>(overlay));
        }
        return overlay;
    }

    public void show() {
        handler.removeCallbacksAndMessages(null);
        spinner.setVisibility(ProgressBar.VISIBLE);
        successIcon.setVisibility(ImageView.GONE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the icon in place of the spinner, then hides the overlay and runs the callback. */
    public void showSuccess(int iconResId, final Callback callback) {
        handler.removeCallbacksAndMessages(null);
        spinner.setVisibility(ProgressBar.GONE);
        successIcon.setImageResource(iconResId);
        successIcon.setVisibility(ImageView.VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, SUCCESS_DISPLAY_MS);
    }
}
