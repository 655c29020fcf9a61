/*
 * Shows six onboarding pages in a swipeable ViewPager with a row of bullet indicators, and closes
 * when the user taps the button on the last page. Each page gets an image, a title and an
 * instruction string, and every page is wired back to this activity as its OnboardingPageListener.
 * Page changes go to OnboardingPageChangeListener, and onGotItClicked stores the onboarding
 * version before finishing.
 */
package au.com.syviria.ui.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import au.com.fuel7eleven.R;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.ui.adapters.ViewPagerAdapter;
import au.com.syviria.ui.views.CarouselView;
import au.com.syviria.ui.views.OnboardingPageView;

public class OnboardingActivity extends BaseActivity implements OnboardingPageView.OnboardingPageListener {
    private ViewPager pager;
    CarouselView bulletsView;
    private View[] pages;

    @Override
    public void onGotItClicked() {
        // remember the onboarding version shown
        AppPrefs.putInt("PREFS_ONBOARDING_VERSION_SHOWN", 2);

        // The preference write happens before finish, so the stored version is in place before
        // control returns to the previous screen.
        finish();
    }

    /*
     * UI
     */

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // setup UI
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Hides the action bar so the pages fill the screen.
        getSupportActionBar().hide();

        // setup the basic content view
        View activityView = layoutInflater.inflate(R.layout.activity_onboarding, null);

        // The cast requires the layout root's background to be a GradientDrawable, or it throws
        // ClassCastException; the radius is read as a pixel size so the gradient scales with
        // screen density.
        GradientDrawable gradient = (GradientDrawable) activityView.getBackground();
        gradient.setGradientRadius(getResources().getDimensionPixelSize(R.dimen.gradient_radius));

        contentContainer.addView(activityView);

        // get the views
        pager = (ViewPager) activityView.findViewById(R.id.viewpager_onboarding);
        bulletsView = (CarouselView) activityView.findViewById(R.id.view_carousel_bullets);

        // create the pages
        OnboardingPageView page1 = new OnboardingPageView(this);
        page1.setup(R.drawable.img_onboarding01, getString(R.string.onboarding_fuel_price_title), getString(R.string.onboarding_fuel_price_instruction), false, this);

        OnboardingPageView page2 = new OnboardingPageView(this);
        page2.setup(R.drawable.img_onboarding02, getString(R.string.onboarding_fuel_locked_title), getString(R.string.onboarding_fuel_locked_instruction), true, this);

        OnboardingPageView page3 = new OnboardingPageView(this);
        page3.setup(R.drawable.img_onboarding03, getString(R.string.onboarding_711_card_title), getString(R.string.onboarding_711_card_instruction), true, this);

        OnboardingPageView page4 = new OnboardingPageView(this);
        page4.setup(R.drawable.img_onboarding04, getString(R.string.onboarding_offers_title), getString(R.string.onboarding_offers_desc), false, this);

        OnboardingPageView page5 = new OnboardingPageView(this);
        page5.setup(R.drawable.img_onboarding05, getString(R.string.onboarding_store_finder_title), getString(R.string.onboarding_store_finder_instruction), false, this);

        OnboardingPageView page6 = new OnboardingPageView(this);
        page6.setup(R.drawable.img_onboarding06, getString(R.string.onboarding_help_tooltips_title), getString(R.string.onboarding_help_tooltips_instruction), false, this);
        // Only the sixth page gets the button, so onGotItClicked can only be reached from the end
        // of the carousel.
        page6.setupGotItButton(this);

        // assign page views to array
        pages = new View[]{page1, page2, page3, page4, page5, page6};
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pages);
        // The bullet count comes from pages.length, so adding or removing a page keeps the bullets
        // in step with the pager.
        bulletsView.populateBullets(pages.length, R.color.white, R.color.white, getWindowManager().getDefaultDisplay(), 10);
        // Bullet 0 is marked active to match the pager, which starts on item 0.
        bulletsView.setBulletActive(0);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new OnboardingPageChangeListener(this));
    }
}
