/*
 * Shows a horizontal row of indicator bullets, one per carousel page, and highlights one of them.
 * populateBullets rebuilds the row from scratch, and setBulletActive then marks a single bullet by
 * index.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.LinearLayout;

import au.com.syviria.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselView extends LinearLayout{

	private Context context;
	private List<CarouselBullet> bullets = new ArrayList<CarouselBullet>();

	public CarouselView(Context context)
	{
		super(context);
		setContext(context);
	}

	public CarouselView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setContext(context);
	}

	public CarouselView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setContext(context);
	}
	
	private void setContext(Context context){
		this.context = context;
	}
	

	public void populateBullets(int bulletCount, int bulletHighlight, int bulletNormal, Display display, int bulletSize){
		// Clearing both the list and the child views first keeps each list index equal to the
		// bullet's child position when the row is rebuilt.
		bullets.clear();
		removeAllViews();

		for(int i = 0; i < bulletCount; i++){
			//Add the bullets
			int imageDimensions = DimensionUtils.dpToPxOnDisplay(bulletSize,display);
			int padding = DimensionUtils.floatDpToPxOnDisplay(10.0f,display);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(imageDimensions, imageDimensions );

			// The first bullet gets no left margin, so the 10dp gap sits only between bullets:
			// with three bullets the margins are 0, 10dp and 10dp.
			int marginLeft = i == 0 ? 0 : padding;
            param.setMargins(marginLeft, 0, 0, 0);
            CarouselBullet bullet = new CarouselBullet(context, bulletHighlight, bulletNormal);
            addView(bullet, i, param);
            bullets.add(bullet);
		}
	}

	public void setBulletActive(int bulletToHighlight){

		// An index outside 0 to size minus 1, such as -1, leaves every bullet inactive.
		for(int i = 0 ; i < bullets.size() ; i++){
			bullets.get(i).setActive(i == bulletToHighlight);
		}
	}
}
