/*
 * Builds activity records for the events the SDK reports. Every public factory starts from
 * genericActivity, which stamps the type, a UTC source time, the cached time zone offset, a
 * creation date and, when one is known, the device's last location. Each factory then fills its
 * event-specific fields: an action code, action values, an item id and a one-letter item code. The
 * only shared state is the time zone offset, read once when the class loads. geofenceActivity is
 * the one factory that overwrites the location taken from the device.
 */
package co.braviria.sdk.activity.model;

import android.location.Location;

import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class to create the different possible Activities.
 */
public class ActivityFactory
{
    /**
     * Action code that pushMessage sets on every push-message activity.
     */
    private static final String ACTION_CODE_ANDROID = "Android";

    /**
     * Being static final, this is computed once at class load, so every activity built in this
     * process carries that offset even if the device time zone changes later.
     */
    private static final String sTimeZoneOffset = DateTimeUtils.getTimeZoneOffset();

    /**
     * The URL goes in the action code, the deeplink in action value 1 and the campaign id in the
     * item id, with item code "A" as in advertisementImpression.
     */
    public static Activity advertisementClick( final int campaignId,
                                               final String deeplink,
                                               final String url )
    {
        Activity activity = genericActivity( ActivityType.ADVERTISEMENT_CLICK );
        activity.setActionCode( url );
        activity.setActionValue1( deeplink );
        activity.setItemId( campaignId );
        activity.setItemCode( "A" );
        return activity;
    }

    /**
     * Same field layout as advertisementClick; only the activity type differs.
     */
    public static Activity advertisementImpression( final int campaignId,
                                                    final String deeplink,
                                                    final String url )
    {
        Activity activity = genericActivity( ActivityType.ADVERTISEMENT_IMPRESSION );
        activity.setActionCode( url );
        activity.setActionValue1( deeplink );
        activity.setItemId( campaignId );
        activity.setItemCode( "A" );
        return activity;
    }

    public static Activity appInstall()
    {
        return genericActivity( ActivityType.APP_INSTALL );
    }

    /**
     * The page code becomes the action code, and the nullable ids and item code are passed to the
     * setters unchanged, so a null argument leaves that field null.
     */
    public static Activity appPageImpression( final String pageCode,
                                              final Integer merchantId,
                                              final Integer venueId,
                                              final Integer itemId,
                                              final String itemCode )
    {
        Activity activity = genericActivity( ActivityType.APP_PAGE_IMPRESSION );
        activity.setActionCode( pageCode );
        activity.setMerchantId( merchantId );
        activity.setVenueId( venueId );
        activity.setItemId( itemId );
        activity.setItemCode( itemCode );

        return activity;
    }

    public static Activity appStartup()
    {
        return genericActivity( ActivityType.APP_STARTUP );
    }

    /**
     * The caller chooses the type, so one factory serves any beacon event; the beacon list is
     * attached as given, with no filtering.
     */
    public static Activity beaconActivity( final ActivityType activityType,
                                           final ArrayList<VMobBeacon> beacons )
    {
        Activity activity = genericActivity( activityType );
        activity.setBeacons( beacons );
        return activity;
    }

    /**
     * Same layout as appPageImpression, with the UI element name as the action code.
     */
    public static Activity buttonClick( final String uiElementName,
                                        final Integer merchantId,
                                        final Integer venueId,
                                        final Integer itemId,
                                        final String itemCode )
    {
        Activity activity = genericActivity( ActivityType.BUTTON_CLICK );
        activity.setActionCode( uiElementName );
        activity.setMerchantId( merchantId );
        activity.setVenueId( venueId );
        activity.setItemId( itemId );
        activity.setItemCode( itemCode );

        return activity;
    }
    
    /**
     * Common base for every factory: fields set here can be overwritten afterwards, as
     * geofenceActivity does with the coordinates.
     */
    private static Activity genericActivity( final ActivityType activityType )
    {
        final Activity activity = new Activity();

        activity.setType( activityType );

        final Calendar cal = Calendar.getInstance();
        // The time is formatted in UTC, so the separate offset field is what lets a receiver
        // rebuild the local time.
        activity.setSourceTime( DateTimeUtils.createDateTimeFormatterUTC().format( cal.getTime() ) );

        activity.setSourceTimeZoneOffset( sTimeZoneOffset );
        // This is a second clock read after the Calendar one, so it can differ from the source
        // time by a few milliseconds.
        activity.setCreationDate( new Date() );

        // With no known fix this is null, and all four location fields stay unset.
        final Location location = LocationUtils.getLastLocation();
        if ( location != null )
        {
            activity.setLatitude( location.getLatitude() );
            activity.setLongitude( location.getLongitude() );
            activity.setLocationSource( location.getProvider() );
            // A fix without accuracy stores null rather than 0, so "unknown" stays distinct from
            // "exact".
            activity.setLocationAccuracy( location.hasAccuracy() ? location.getAccuracy() : null );
        }

        return activity;
    }

    /**
     * Always typed LOCATION_CHECK_IN; a null event gives a null action value 1, but vMobGeofence
     * is dereferenced and must not be null.
     */
    public static Activity geofenceActivity( GeofenceEvent event, VMobGeofence vMobGeofence)
    {
        Activity activity = genericActivity( ActivityType.LOCATION_CHECK_IN );
        activity.setActionValue1( event == null ? null : event.toString() );
        activity.setActionValue2( vMobGeofence.getId() );
        // Replaces the device coordinates from genericActivity with the geofence's own, while the
        // location source from the last fix, if any, is kept.
        activity.setLongitude( vMobGeofence.getLongitude() );
        activity.setLatitude( vMobGeofence.getLatitude() );
        // A fixed accuracy of 1.0 is written, since the coordinates come from the geofence rather
        // than a measured fix.
        activity.setLocationAccuracy( 1.0F );
        return activity;
    }

    /**
     * Only the card id and item code "L" are set; there is no action code.
     */
    public static Activity loyaltyCardImpression( final Integer cardId )
    {
        Activity activity = genericActivity( ActivityType.LOYALTY_CARD_IMPRESSION );
        activity.setItemId( cardId );
        activity.setItemCode( "L" );
        return activity;
    }

    /**
     * Same layout as offerImpression: the code goes in the action code and the deeplink in action
     * value 1, with item code "O".
     */
    public static Activity offerClickThrough( final Integer offerId,
                                              final String deeplink,
                                              final String code )
    {
        Activity activity = genericActivity( ActivityType.OFFER_CLICK_THROUGH );
        activity.setActionCode( code );
        activity.setActionValue1( deeplink );
        activity.setItemId( offerId );
        activity.setItemCode( "O" );
        return activity;
    }

    public static Activity offerImpression( final Integer offerId,
                                            final String deeplink,
                                            final String code )
    {
        Activity activity = genericActivity( ActivityType.OFFER_IMPRESSION );
        activity.setActionCode( code );
        activity.setActionValue1( deeplink );
        activity.setItemId( offerId );
        activity.setItemCode( "O" );
        return activity;
    }

    /**
     * Unlike the other offer factories, no deeplink is stored; the sharing target takes the action
     * code.
     */
    public static Activity offerShare( final Integer offerId,
                                       final String sharingTarget )
    {
        Activity activity = genericActivity( ActivityType.OFFER_SHARE );
        activity.setActionCode( sharingTarget );
        activity.setItemId( offerId );
        activity.setItemCode( "O" );
        return activity;
    }

    /**
     * The caller supplies the type, so one factory covers every push-message event, each tagged
     * with the Android action code and item code "M".
     */
    public static Activity pushMessage( final Integer messageId,
                                        final ActivityType activityType )
    {
        Activity activity = genericActivity( activityType );
        activity.setActionCode( ACTION_CODE_ANDROID );
        activity.setItemCode( "M" );
        activity.setItemId( messageId );
        return activity;
    }

}
