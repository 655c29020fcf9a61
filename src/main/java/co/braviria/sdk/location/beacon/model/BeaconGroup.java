/*
 * Holds one beacon group as Gson parses it: an id, a name and a list of VMobBeacon entries. It is
 * Serializable, so it can be kept or passed in serialized form.
 */
package co.braviria.sdk.location.beacon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeaconGroup implements Serializable
{
    /**
     * A fixed version id keeps previously serialized groups readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4501468759051986185L;

    @SerializedName( "id" )
    private int mId;

    @SerializedName( "name" )
    private String mName;

    /**
     * Gson leaves this null when the key is absent, so callers cannot count on a list.
     */
    @SerializedName( "beacons" )
    private List<VMobBeacon> mBeacons;

    public List<VMobBeacon> getBeacons()
    {
        return mBeacons;
    }

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public void setBeacons( List<VMobBeacon> beacons )
    {
        mBeacons = beacons;
    }

    public void setId( int id )
    {
        mId = id;
    }

    public void setName( String name )
    {
        mName = name;
    }
}
