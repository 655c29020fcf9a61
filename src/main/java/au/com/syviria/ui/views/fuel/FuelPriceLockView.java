/*
 * Shows the locked-in fuel price of the active Fuel Price Lock voucher in the navigation drawer,
 * or spells "LOCK" when there is none. The view loads no voucher when it is built. It updates only
 * after setEventBus has subscribed it to RefreshFplVoucherState and such an event arrives. close
 * unsubscribes it again.
 */
package au.com.syviria.ui.views.fuel;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.domain.models.FuelPriceLockVoucher;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.EventBus;
import au.com.syviria.events.EventListener;

import java.io.Closeable;

/**
 * Show the active voucher for the Fuel Price Lock feature.
 */
public class FuelPriceLockView extends LinearLayout implements EventListener, Closeable
{

	private TextView headingText;
	private TextView labelText;
	private View container;
	private EventBus eventBus;
	public NavDrawerFuelPriceView fuelPriceView;
	private View fuelPriceContainer;
	private FuelPriceLockVoucher voucher;
	private boolean hasExistingVoucher;

	@Override
	public void close()
	{
		// The null check lets close run safely when setEventBus was never given a bus.
		if (eventBus != null)
			eventBus.unsubscribe(this);
	}

	@Override
	public final void onEvent(final EventType event, final Object sender, final Bundle args)
	{
		// RefreshFplVoucherState is the only event this view reacts to.
		if (event == EventType.RefreshFplVoucherState)
		{
			voucher = FuelPriceLockVoucher.getActiveVoucher();
			if (voucher != null)
				setExistingFplVoucher(voucher);
			else
			{
				voucher = null;
				hasExistingVoucher = false;

				// Show "LOCK" in place of a price.
				fuelPriceView.thousandView.setTextColor(fuelPriceView.getResources().getColor(R.color.white));
				fuelPriceView.thousandView.setText("L");
				fuelPriceView.hundredView.setText("O");
				fuelPriceView.tenView.setText("C");
				fuelPriceView.decimalView.setText("K");
				fuelPriceView.digitView.setVisibility(View.GONE);
			}
		}
	}

	public FuelPriceLockVoucher getFplVoucher()
	{
		// This stays null until a refresh event finds an active voucher.
		return voucher;
	}

	public FuelPriceLockView(final Context context)
	{
		super(context);
		initViews(context);
	}

	public FuelPriceLockView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public FuelPriceLockView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(final Context context)
	{
		// Passing this as the root attaches the inflated children directly to this LinearLayout.
		final View rootView = LayoutInflater.from(context).inflate(R.layout.view_draweritem_fuel_price_lock, this);

		//-- Get view handles.
		container = rootView.findViewById(R.id.view_fuel_price_lock_container);
		headingText = (TextView) rootView.findViewById(R.id.textview_fuel_price_lock_heading);
		labelText = (TextView) rootView.findViewById(R.id.textview_fuel_price_lock_label);
		fuelPriceContainer = rootView.findViewById(R.id.container_fuel_price_view);
		// The price view is looked up inside its own container rather than the whole root.
		fuelPriceView = (NavDrawerFuelPriceView) fuelPriceContainer.findViewById(R.id.view_fuel_price_view);
	}


	public void setEventBus(final EventBus eventBus)
	{
		// A null bus is ignored and any bus set earlier is kept.
		if (eventBus != null)
		{
			this.eventBus = eventBus;

			//-- Subscribe this class to the events listed.
			eventBus.subscribe(EventType.RefreshFplVoucherState, this);
		}
	}

	/**
	 * Set the view click listener.
	 */
	@Override
	public void setOnClickListener(final View.OnClickListener listener)
	{
		super.setOnClickListener(listener);
		// The inner container gets the same listener, so taps on it act like taps on the view
		// itself.
		container.setOnClickListener(listener);
	}

	private void setExistingFplVoucher(final FuelPriceLockVoucher fplVoucher)
	{
		voucher = fplVoucher;
		fuelPriceView.setFuelPrice(fplVoucher.lockInPrice);

		hasExistingVoucher = true;
	}

}
