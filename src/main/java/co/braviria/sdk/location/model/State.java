package co.braviria.sdk.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A state (region) whose cities {@link City#getStateId()} points to.
 */
public class State implements Parcelable {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    protected State() {
    }

    protected State(Parcel in) {
        mId = in.readInt();
        mName = ParcelableUtils.readString(in);
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mName);
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
