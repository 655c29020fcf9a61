package au.com.syviria.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;

/**
 * One tutorial page: picture, title and instruction; the last page also has a "Got it" button
 * that ends the tutorial.
 */
public class OnboardingPageView extends LinearLayout {

    public interface OnboardingPageListener {
        void onGotItClicked();
    }

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView instructionView;

    public OnboardingPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        titleView = new SETextView(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(20);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        instructionView = new SETextView(context);
        instructionView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(instructionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * fillWidth: the picture spans the page width (cropped to fit) instead of being shown whole
     * in the middle.
     */
    public void setup(int imageResId, String title, String instruction, boolean fillWidth, OnboardingPageListener listener) {
        imageView.setImageResource(imageResId);
        imageView.setScaleType(fillWidth ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        titleView.setText(title);
        instructionView.setText(instruction);
    }

    /** Adds the "Got it" button under the text. */
    public void setupGotItButton(final OnboardingPageListener listener) {
        SEButton gotIt = new SEButton(getContext());
        gotIt.setText(R.string.got_it_btn);
        gotIt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGotItClicked();
            }
        });
        addView(gotIt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
