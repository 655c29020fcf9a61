/*
 * Top-level beacon response body: Gson fills the group list from the beacongroups key, and it
 * stays null if that key is missing.
 */
package co.braviria.sdk.location.beacon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBeaconsResponse
{
    @SerializedName( "beacongroups" )
    private List<BeaconGroup> mBeaconGroups;

    public List<BeaconGroup> getBeaconGroups()
    {
        return mBeaconGroups;
    }

    public void setBeaconGroups( List<BeaconGroup> beaconGroups )
    {
        mBeaconGroups = beaconGroups;
    }
}
