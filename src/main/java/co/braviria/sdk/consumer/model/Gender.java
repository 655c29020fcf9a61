package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gender of a consumer as the backend stores it.
 */
public enum Gender {
    @SerializedName("M")
    MALE,
    @SerializedName("F")
    FEMALE
}
