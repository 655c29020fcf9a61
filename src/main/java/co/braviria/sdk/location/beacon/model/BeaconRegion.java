package co.braviria.sdk.location.beacon.model;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A beacon region the device has entered: the beacons seen at entry, the entry time and, while an
 * exit is pending, the time the region was last left. Persisted as JSON between runs.
 */
public class BeaconRegion {

    private String regionId;
    private Date entryTimestamp;
    private Date exitTimestamp;
    private Set<VMobBeacon> beacons;

    public BeaconRegion(String regionId, Date entryTimestamp, Set<VMobBeacon> beacons) {
        this.regionId = regionId;
        this.entryTimestamp = entryTimestamp;
        this.beacons = beacons;
    }

    public String getRegionId() {
        return regionId;
    }

    public Date getEntryTimestamp() {
        return entryTimestamp;
    }

    public Date getExitTimestamp() {
        return exitTimestamp;
    }

    public void setExitTimestamp(Date exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    public Set<VMobBeacon> getBeacons() {
        return beacons == null ? new HashSet<VMobBeacon>() : beacons;
    }
}
