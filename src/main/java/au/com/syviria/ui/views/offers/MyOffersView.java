package au.com.syviria.ui.views.offers;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.EventBus;
import au.com.syviria.events.EventListener;

import java.io.Closeable;

/**
 * Display a preview tile for the feature.
 */
public class MyOffersView extends LinearLayout implements EventListener, Closeable
{
	private EventBus eventBus;
	private View container;
	public View offerView;
	private ImageView offersImage;
	public TextView countText;
	public ImageView countBadge;
	public TextView unitsText;

	@Override
	public void close()
	{
		if (eventBus != null)
			eventBus.unsubscribe(this);
	}

	/**
	 * No events are handled here. setEventBus stores the bus but subscribes to nothing.
	 */
	@Override
	public final void onEvent(final EventType event, final Object sender, final Bundle args)
	{
	}

	public MyOffersView(final Context context)
	{
		super(context);
		initViews(context);
	}

	public MyOffersView(final Context context, final AttributeSet attrs)
	{
		// A default style attribute of 0 is passed explicitly.
		super(context, attrs, 0);
		initViews(context);
	}

	public MyOffersView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(final Context context)
	{
		final View rootView = LayoutInflater.from(context).inflate(R.layout.view_draweritem_my_offers, this);

		//-- Get view handles.
		container = rootView.findViewById(R.id.view_my_offers_container);
		offerView = rootView.findViewById(R.id.offer_view);
		offersImage = (ImageView) rootView.findViewById(R.id.offers_image_view);
		countBadge = (ImageView) rootView.findViewById(R.id.imageview_my_offers_count);
		countText = (TextView) rootView.findViewById(R.id.textview_my_offers_count);
		unitsText = (TextView) rootView.findViewById(R.id.textview_my_offers_units);
	}


	/**
	 * Position the offer view over the top-right corner of the offers image.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		// layout() takes (left, top, right, bottom). With image top 10, image right 200, offer width 40
		// and image height 100, the result is layout(160, 10, 200, 110). The offer view spans the
		// image's full height.
		final int top = offersImage.getTop();
		final int left = offersImage.getRight() - offerView.getMeasuredWidth();
		final int right = offersImage.getRight();
		final int bottom = top + offersImage.getMeasuredHeight();

		offerView.layout(left, top, right, bottom);
	}

	public void setEventBus(final EventBus eventBus)
	{
		if (eventBus != null)
		{
			this.eventBus = eventBus;
		}
	}

	/**
	 * Set the view click listener.
	 */
	@Override
	public void setOnClickListener(final View.OnClickListener listener)
	{
		// Setting the listener on both this view and the inner container fires it for taps on
		// either.
		super.setOnClickListener(listener);
		container.setOnClickListener(listener);
	}
}
