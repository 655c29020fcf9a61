/*
 * ViewPager that ignores touch input and the left and right D-pad keys, so the user cannot swipe
 * or key between pages; all other keys take the normal path.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
      super(context);
  }
  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

    /** Ignore all touch events */
    @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false lets touches continue to the child pages.
    return false;
  }
  /** Ignore all touch events */
    @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

    /** Block the left and right navigation keys */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Returns without calling the superclass, so the pager never handles these two
                // keys.
                return false;
        }

        return super.dispatchKeyEvent(event);
    }
}
