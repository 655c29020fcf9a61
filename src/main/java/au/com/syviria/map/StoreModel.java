package au.com.syviria.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * A store as a map marker: its details, whether it sells fuel, and its distance from a reference
 * point (setLocation). Sorted nearest first; without a reference point by name.
 */
public class StoreModel implements Comparable<StoreModel> {

    public final long id;
    public final String name;
    public final String storeNumber;
    public final String address1;
    public final String address2;
    public final String suburb;
    public final String state;
    public final String postCode;
    public final String address;
    public final double latitude;
    public final double longitude;
    public final String openingHours;
    public final boolean allHours;
    public final boolean hasFuelPrices;

    private float distance = -1f;

    public StoreModel(long id, String name, String storeNumber, String address1, String address2, String suburb,
                      String state, String postCode, double latitude, double longitude, String openingHours,
                      boolean allHours, boolean hasFuel) {
        this.id = id;
        this.name = name;
        this.storeNumber = storeNumber;
        this.address1 = address1;
        this.address2 = address2;
        this.suburb = suburb;
        this.state = state;
        this.postCode = postCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.openingHours = openingHours == null ? "" : openingHours;
        this.allHours = allHours;
        this.hasFuelPrices = hasFuel;
        StringBuilder sb = new StringBuilder(address1 == null ? "" : address1);
        if (address2 != null && !address2.isEmpty()) {
            sb.append(", ").append(address2);
        }
        sb.append(", ").append(suburb).append(' ').append(state).append(' ').append(postCode);
        this.address = sb.toString();
    }

    /** Reference point for the distance; null clears it. */
    public void setLocation(LatLng location) {
        if (location == null) {
            distance = -1f;
            return;
        }
        float[] results = new float[1];
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results);
        distance = results[0];
    }

    /** Metres from the reference point, -1 without one. */
    public float getDistance() {
        return distance;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public int compareTo(StoreModel other) {
        if (distance >= 0 && other.distance >= 0) {
            return Float.compare(distance, other.distance);
        }
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
