/*
 * Search field that calls SearchListener.onSearch when the keyboard's search action or the Enter
 * key is pressed, and drops focus on Back when empty. Each constructor registers the view as its
 * own editor-action listener. The listener is called without a null check, so setResponseListener
 * must run before the user can press search or Enter.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SESearchEditText extends SEEditText implements TextView.OnEditorActionListener
{
    SearchListener searchListener;

    public SESearchEditText(Context context)
    {
        super(context);

        setOnEditorActionListener(this);
    }

    public SESearchEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setOnEditorActionListener(this);
    }

    public SESearchEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setOnEditorActionListener(this);
    }

    public void clearSearch()
    {
        // Empties the text first, then drops focus.
        SESearchEditText.this.setText("");
        clearFocus();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // Returning true consumes the search action; other actions fall through to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            searchListener.onSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Only key-down events are handled, so one press triggers one search and not a second on
        // key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                // With text present, Back keeps focus and only gets the normal pre-IME handling.
                if (getText().length() == 0)
                {
                    clearFocus();
                }
            }
            else if (keyCode == KeyEvent.KEYCODE_ENTER)
            {
                // The Enter event still reaches the superclass after the search call.
                searchListener.onSearch();
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setResponseListener(SearchListener searchListener)
    {
        this.searchListener = searchListener;
    }

    public interface SearchListener
    {
        void onSearch();
    }
}
