/*
 * Builds the authenticated POST to /activities. getBody wraps the stored activity list in an
 * object under "activities" and serializes it with a Gson whose adapter writes each ActivityType
 * as its code. The resulting string is handed to the base class, which returns it as bytes.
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

/**
 * HTTP Post request for /activities endpoint
 */

public class ActivityRequest extends BaseRequest<Void> {

    /**
     * Gives the JSON body the shape {"activities": [...]} instead of a bare array.
     */
    static class ActivityList {
        @SerializedName("activities")
        private final List<Activity> mActivities;

        public ActivityList(List<Activity> activities) {
            mActivities = activities;
        }
    }

    /**
     * Gson object that serializes the request json
     */
    private static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(ActivityType.class, new TypeAdapter<ActivityType>() {
                @Override
                public void write(JsonWriter out, ActivityType value) throws IOException {
                    // Writes the type's code string instead of Gson's default enum name; the
                    // nullSafe wrapper writes JSON null for a null type without calling this
                    // method.
                    out.value(value.getCode());
                }

                @Override
                public ActivityType read(JsonReader reader) {
                    return null;
                }
            }.nullSafe())
            .create();

    private final List<Activity> mActivitiesList;

    public ActivityRequest(List<Activity> activities) {
        super(Method.POST, BaseRequest.API.ACTIVITY, "/activities");
        mActivitiesList = activities;
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }

    @Override
    public byte[] getBody() {
        // The body is rebuilt from the stored list on every call, so it reflects the list's
        // contents at send time.
        final String body = sGson.toJson(new ActivityList(mActivitiesList));

        setBody(body);

        // Storing the string with setBody first lets the base class produce the bytes.
        return super.getBody();
    }


}
