/*
 * Lists four item kinds, each tied to one letter. Gson writes that letter through @SerializedName,
 * and toString returns the same letter, so string output matches the JSON.
 */
package co.braviria.sdk.activity.model;

import com.google.gson.annotations.SerializedName;

public enum ItemCode {
    @SerializedName("O")
    OFFER("O"),
    @SerializedName("A")
    ADVERTISEMENT("A"),
    @SerializedName("L")
    LOYALTY_CARD("L"),
    @SerializedName("M")
    PUSH_MESSAGE("M");

    private final String mSerializedName;

    ItemCode(String serializedName) {
        mSerializedName = serializedName;
    }

    @Override
    public final String toString() {
        return mSerializedName;
    }
}
