/*
 * Shows a dollar amount as a button with selected, unselected and disabled looks. Clicking marks
 * this button selected and passes its price to the registered ResponseListener, while
 * setCurrentlySelected switches background, text colour and enabled flag together.
 */
package au.com.syviria.ui.views.topup;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import au.com.fuel7eleven.R;
import au.com.syviria.ui.views.SETextView;

public class TopupPriceButton extends SETextView
{

    int priceValue;
    ResponseListener responseListener;
    /**
     * Null until setCurrentlySelected is first called, so both state checks return false before
     * then.
     */
    private ButtonState state;


    public enum ButtonState
    {
        SELECTED, UNSELECTED, DISABLED
    }

    public interface ResponseListener
    {
        void onPriceSelected(int price);
    }

    /**
     * Does not call init, so a button built this way has no click handling.
     */
    public TopupPriceButton(Context context)
    {
        super(context);
    }

    public TopupPriceButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TopupPriceButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // The listener is called without a null check, so setResponseListener must run before the
        // first click; a click changes only this button's state.
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setCurrentlySelected(ButtonState.SELECTED);
                responseListener.onPriceSelected(priceValue);
            }
        });

    }

    public boolean isSelectedState()
    {
        return state == ButtonState.SELECTED;
    }

    public boolean isDisabledState()
    {
        return state == ButtonState.DISABLED;
    }

    public int getPriceValue()
    {
        return priceValue;
    }

    public void setCurrentlySelected(ButtonState state)
    {
        this.state = state;
        Resources resources;
        int colorId;
        switch (this.state)
        {
            case DISABLED:
                // Disabling also stops clicks, so the listener cannot fire for a disabled price.
                setEnabled(false);
                setBackground(getContext().getResources().getDrawable(R.drawable.rounded_rect_faded));
                resources = getContext().getResources();
                colorId = R.color.faint_border_gray;
                break;
            case SELECTED:
                setEnabled(true);
                setBackground(getContext().getResources().getDrawable(R.drawable.green_rounded_rect));
                resources = getContext().getResources();
                colorId = R.color.white;
                break;
            // Covers UNSELECTED: enabled, plain rounded background and grey text.
            default:
                setEnabled(true);
                setBackground(getContext().getResources().getDrawable(R.drawable.rounded_rect));
                resources = getContext().getResources();
                colorId = R.color.text_gray;
                break;
        }
        setTextColor(resources.getColor(colorId));
    }

    public void setPriceValue(int priceValue)
    {
        this.priceValue = priceValue;
        // Formats the whole dollar amount with a leading "$", so 20 shows as "$20".
        setText(String.format("$%s", priceValue));
    }

    public void setResponseListener(ResponseListener responseListener)
    {
        this.responseListener = responseListener;
    }
}
