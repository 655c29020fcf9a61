/*
 * Points a compass needle toward the nearest store and shows a tooltip naming that store, using
 * one inflated layout. Sensors are only listened to while the navigation drawer is open.
 * setEventBus subscribes to the drawer opening and closing events, onEvent registers or
 * unregisters the accelerometer and magnetometer, and close undoes both. Callers must set the
 * public nearestStore and currentLocation fields before any sensor reading can move the needle.
 * Each accepted reading combines the bearing to the store with the device azimuth and animates the
 * needle toward the result.
 */
package au.com.syviria.ui.views.store;

import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.EventBus;
import au.com.syviria.events.EventListener;
import au.com.syviria.util.RotationUpdateListener;
import au.com.syviria.util.StoreNameFormatter;
import au.com.syviria.domain.models.Store;

import java.io.Closeable;

public class StoreLocatorView extends LinearLayout implements SensorEventListener, EventListener, Closeable {

    /**
     * Timestamp in nanoseconds of the last reading that passed the 100 ms throttle; zero means
     * none has passed yet.
     */
    long lastSensorUpdate;
    public Store nearestStore;
    public Location currentLocation;
    private View container;
    /**
     * Latest readings from each sensor; a bearing is only computed once both are non-null.
     */
    float[] accelerometerValues;
    float[] magnetometerValues;
    /**
     * Filled by Location.distanceBetween: index 0 is distance in metres, index 1 the initial
     * bearing in degrees, index 2 the final bearing.
     */
    float[] distanceResults = new float[3];
    public TextView distanceText;
    public TextView unitsText;
    private ImageView compassImage;
    private ImageView storeImage;
    public ViewGroup compassView;
    public TextView tooltipText;
    private EventBus eventBus;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Interpolator interpolator;
    /**
     * Scratch buffers reused by SensorManager on every reading.
     */
    float[] rotationMatrix = new float[9];
    float[] inclinationMatrix = new float[9];
    float[] orientationAngles = new float[3];


    public StoreLocatorView(Context context) {
        super(context);
        initView(context);
    }

    public StoreLocatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreLocatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_draweritem_store_locator, this);
        container = v.findViewById(R.id.view_store_locator_container);
        compassView = (ViewGroup) v.findViewById(R.id.store_compass_view);
        distanceText = (TextView) v.findViewById(R.id.NearestStoreDistanceTextView);
        unitsText = (TextView) v.findViewById(R.id.NearestStoreUnits);
        compassImage = (ImageView) v.findViewById(R.id.CompassImageView);
        storeImage = (ImageView) v.findViewById(R.id.store_locator_img);
        interpolator = new LinearInterpolator();
        tooltipText = (TextView) v.findViewById(R.id.nearest_store_tooltip);

        // The layout editor preview runs with isInEditMode true, so sensor lookup is skipped
        // there.
        if (!isInEditMode()) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        hideViews();
    }

    private void unregisterSensors() {
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);

        getClass().getSimpleName();
    }


    /**
     * INVISIBLE keeps the compass's layout space, while GONE removes the tooltip until
     * setNearestStoreText makes it visible.
     */
    public final void hideViews() {
        compassView.setVisibility(INVISIBLE);
        tooltipText.setVisibility(GONE);
    }

    @Override
    public final void onEvent(EventType event, Object caller, Bundle intent) {
        if (event == EventType.NavDrawerOpening) {
            // Registered only on drawer opening, so readings arrive only while the drawer is being
            // shown.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);

            getClass().getSimpleName();
        }
        if (event == EventType.NavDrawerClosing) {
            unregisterSensors();
        }
    }

    @Override
    public void close() {
        unregisterSensors();
        if (eventBus != null)
            eventBus.unsubscribe(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs first so storeImage has its final bounds and so the manual placement below replaces
        // the position super assigned to compassView.
        super.onLayout(changed, l, t, r, b);
        int cvHeight = compassView.getMeasuredHeight();
        int cvWidth = compassView.getMeasuredWidth();
        int left;
        // place the compass just above the store image, shifted in from its right edge
        int top = storeImage.getTop() - cvHeight / 6;
        // Example: storeImage top 100 and right 200, compass 50 wide and 60 tall gives top 90 and
        // left 140, so bounds are (140, 90) to (190, 150).
        left = storeImage.getRight() - cvWidth / 5 - cvWidth;

        compassView.layout(left, top, left + cvWidth, top + cvHeight);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (nearestStore == null || currentLocation == null) return;

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned because the framework may reuse the event's values array.
            accelerometerValues = event.values.clone();
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values.clone();
        }
        //skip updates closer together than 100 ms
        if (lastSensorUpdate > 0 && event.timestamp - lastSensorUpdate < 100000000L)
            return;

        // Values are stored above even for throttled events, so the next accepted update uses the
        // freshest reading of both sensors.
        lastSensorUpdate = event.timestamp;

        if (accelerometerValues == null || magnetometerValues == null) return;  //bearing requires both

        Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                nearestStore.Latitude, nearestStore.Longitude, distanceResults);
        // Bearing from the user to the store in degrees east of true north, from -180 to 180.
        float bearing = distanceResults[1];

        // getRotationMatrix returns false when the readings cannot yield a matrix, and that update
        // is dropped.
        if (!SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magnetometerValues))
            return;
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        //subtract android orientation from our bearing and convert/rebase angle
        float rot = 57.29578F * orientationAngles[0];
        // rot is the azimuth converted from radians to degrees; the difference can range from -360
        // to 360, and one ±360 shift below brings it back within ±180.
        float bear = bearing - rot;
        float oldRot = compassImage.getRotation();
        //allow throwing the needle around correctly (ie without spinning the wrong way)
        if (bear > 180F) {
            bear -= 360F;
        } else if (bear < -180F) {
            bear += 360F;
        }
        // Example: needle at 170 and target -170 differ by 340, so oldRot becomes -190 and the
        // needle turns 20 degrees instead of 340.
        if (oldRot - bear > 260F) {
            oldRot -= 360F;
        } else if (oldRot - bear < -260F) {
            oldRot += 360F;
        }
        // Moves only halfway toward the target each update to smooth jitter; continuing the
        // example, (-170 + -190) / 2 = -180.
        bear = (bear + oldRot) / 2F;

        // A 300 ms linear animation from the current angle to the smoothed one, with each frame's
        // value passed to a RotationUpdateListener bound to compassImage.
        ValueAnimator compassUpdater = ValueAnimator.ofFloat(oldRot, bear);
        compassUpdater.setInterpolator(interpolator);
        compassUpdater.setDuration(300);
        RotationUpdateListener rotationListener = new RotationUpdateListener(compassImage);
        compassUpdater.addUpdateListener(rotationListener);

        compassUpdater.start();
    }


    public void setEventBus(EventBus eventBus) {
        // A null bus is ignored and any earlier bus stays set.
        if (eventBus == null) return;
        this.eventBus = eventBus;
        this.eventBus.subscribe(EventType.NavDrawerOpening, this);
        this.eventBus.subscribe(EventType.NavDrawerClosing, this);
    }

    public void setNearestStoreText(String nearestStoreName) {
        tooltipText.setText(getContext().getString(R.string.nearest_store_tip)
                + " "
                + StoreNameFormatter.format(nearestStoreName));
        tooltipText.setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Also set on the inflated container so a tap there reaches the same listener.
        super.setOnClickListener(l);
        container.setOnClickListener(l);
    }
}
