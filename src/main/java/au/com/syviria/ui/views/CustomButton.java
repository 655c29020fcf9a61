/*
 * Builds a compound button from an inflated layout with a title, an optional subtext and left,
 * center and right images, all inside an inner container view. Clickable, enabled and
 * click-listener settings go to that container as well as to the outer layout. The style methods
 * swap the container background and the text colors. The image setters show an image, and the hide
 * methods collapse it to GONE.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.util.FontUtils;

public class CustomButton extends RelativeLayout {

    private View rootView;
    private View buttonContainer;
    private TextView titleView;
    private TextView subtextView;
    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView centerImage;

    /**
     * Kept for the ContextCompat color lookups in the style and image methods.
     */
    private Context context;

    public CustomButton(Context context) {
        super(context);
        initViews(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(final Context context, AttributeSet attrs) {
        this.context = context;

        // Inflate and bind views
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as parent attaches the layout's views directly to this
        // RelativeLayout, so rootView is this view itself.
        rootView = inflater.inflate(R.layout.view_custom_button, this);

        buttonContainer = rootView.findViewById(R.id.view_button_container);
        titleView = (TextView) (rootView.findViewById(R.id.textview_button_text));
        subtextView = (TextView) (rootView.findViewById(R.id.textview_button_subtext));
        centerImage = (ImageView) (rootView.findViewById(R.id.imageview_button_center));
        leftImage = (ImageView) (rootView.findViewById(R.id.imageview_button_left));
        rightImage = (ImageView) (rootView.findViewById(R.id.imageview_button_right));

        // In the layout editor preview the method stops here, after the views are bound, so the
        // custom fonts are not loaded there.
        if (isInEditMode()) {
            return;
        }
        
        FontUtils.applyFont(context, titleView, "DINOffc-Bold.ttf");
        FontUtils.applyFont(context, subtextView, "DINOffc.ttf");
    }

    public void hideAllImages() {
        hideCenterImage();
        hideLeftImage();
        hideRightImage();
    }

    public void applyRedStyle() {
        buttonContainer.setBackgroundResource(R.drawable.button_selector_red);        

		// A ColorStateList lets the text color follow the selector states, such as pressed or
		// disabled, that the red background also uses.
		final ColorStateList buttonTextStateList = getResources().getColorStateList(R.color.button_text_white_selector);
        titleView.setTextColor(buttonTextStateList);
        subtextView.setTextColor(buttonTextStateList);
    }

    /**
     * Lock-in top up: the green of a selected amount with white text.
     */
    public void setLockInStyle() {
        buttonContainer.setBackgroundResource(R.drawable.green_rounded_rect);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        subtextView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Only the title color changes here, so the subtext keeps whatever color an earlier style gave
     * it.
     */
    public void applyFullWhiteStyle() {
        buttonContainer.setBackgroundResource(R.drawable.button_selector_full_white);        
        titleView.setTextColor(ContextCompat.getColor(context, R.color.app_red));
    }

    public void applyWhiteStyle() {
        buttonContainer.setBackgroundResource(R.drawable.button_selector_white);

        final ColorStateList buttonTextStateList = getResources().getColorStateList(R.color.button_text_red_selector);
        titleView.setTextColor(buttonTextStateList);
        subtextView.setTextColor(buttonTextStateList);

    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        buttonContainer.setClickable(clickable);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Every child is toggled too, so selector-based backgrounds and text colors show their
        // disabled state.
        super.setEnabled(enabled);
        buttonContainer.setEnabled(enabled);
        titleView.setEnabled(enabled);
        subtextView.setEnabled(enabled);
        centerImage.setEnabled(enabled);
        leftImage.setEnabled(enabled);
        rightImage.setEnabled(enabled);
    }

    public void hideCenterImage() {
        centerImage.setVisibility(GONE);
    }

    public void setImageCenter(int resourceId) {
        centerImage.setImageResource(resourceId);
        centerImage.setVisibility(VISIBLE);
    }

    public void hideLeftImage() {
        leftImage.setVisibility(GONE);
    }
    
    public void setLeftImage(int resourceId, int colorId) {
        leftImage.setImageResource(resourceId);
        leftImage.setVisibility(VISIBLE);
        // A colorId of -1 or lower means no tint; any earlier color filter on the image is then
        // left in place.
        if(colorId > -1){
            leftImage.setColorFilter(ContextCompat.getColor(context, colorId));
        }
    }

    /**
     * Passes -1 as the color, so the image is shown without a new tint.
     */
    public void setImageLeft(int resourceId) {
        setLeftImage(resourceId, -1);
    }

    public void hideRightImage() {
        rightImage.setVisibility(GONE);
    }
    
    public void setRightImage(int resourceId, int colorId) {
        rightImage.setImageResource(resourceId);
        rightImage.setVisibility(VISIBLE);
        if(colorId > -1){
            rightImage.setColorFilter(ContextCompat.getColor(context, colorId));
        }
    }

    public void setImageRight(int resourceId) {
        setRightImage(resourceId, -1);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // The same listener goes on the container, so a tap fires it whether the outer view or the
        // container handles the touch.
        buttonContainer.setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        if (text != null) {
            titleView.setText(text);
            titleView.setVisibility(VISIBLE);

            // The title size depends on the subtext at the time of this call: 17dip with no
            // subtext and 16dip otherwise, so a later setSubtext call does not resize the title.
            if (subtextView.getText().length() == 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        } else {
            // A null title collapses the title view to GONE, but its previous text stays set.
            titleView.setVisibility(GONE);
        }
        
    }

    public void setSubtext(CharSequence text) {
        if (text != null) {
            subtextView.setText(text);
            subtextView.setVisibility(VISIBLE);
        } else {
            // Null hides the subtext but keeps its old text, so a later setText still sees a
            // non-empty subtext and picks 16dip.
            subtextView.setVisibility(GONE);
        }
    }

}
