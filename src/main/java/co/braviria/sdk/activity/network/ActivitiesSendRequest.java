/*
 * Sends a batch of activities as one authorized POST to "/activities" on the activity API. The
 * body is built on demand in getBody by serialising an object with a single "activities" array,
 * using a Gson instance that writes each ActivityType as its code.
 */
package co.braviria.sdk.activity.network;

import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.network.request.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class ActivitiesSendRequest
    extends BaseRequest<Void>
{
    /**
     * A single static Gson shared by all requests; the adapter writes an ActivityType as its code
     * string.
     */
    private static final Gson gson =
        new GsonBuilder()
            .registerTypeAdapter(
                ActivityType.class,
                new TypeAdapter<ActivityType>()
                {
                    @Override
                    public void write( JsonWriter out, ActivityType value )
                        throws IOException
                    {
                        out.value( value.getCode() );
                    }

                    // Only serialization is used here, reading is not supported.
                    @Override
                    public ActivityType read( JsonReader in )
                    {
                        return null;
                    }
                }.nullSafe() )
            .create();

    private final List<Activity> activities;

    public ActivitiesSendRequest(final List<Activity> activities)
    {
        super(Method.POST, BaseRequest.API.ACTIVITY, "/activities");
        this.activities = activities;
    }

    /**
     * Always true, for every instance of this request.
     */
    @Override
    public final boolean requiresAuthorization() {
        return true;
    }

    /**
     * The list is serialised again on every call and stored through setBody before delegating, so
     * the body reflects the list's contents at the moment it is read.
     */
    @Override
    public byte[] getBody() {

        ActivityList activityList = new ActivityList(this.activities);
        String jsonString = gson.toJson( activityList );
        this.setBody(jsonString);

        return super.getBody();
    }

    /**
     * Wrapper whose only field gives the JSON its top-level "activities" key.
     */
    private static class ActivityList
    {
        @SerializedName("activities")
        private final List<Activity> mActivities;

        public ActivityList( final List<Activity> activities )
        {
            mActivities = activities;
        }
    }

}
