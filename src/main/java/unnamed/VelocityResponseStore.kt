/*
 * Caches one SvVelocityResponse in shared preferences as JSON through an adapter from
 * JsonAdapterProvider, with the time it was saved.
 */
package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse

class VelocityResponseStore(
    private val sharedPrefs: SharedPrefs,
    private val moshi: JsonAdapterProvider
) : BaseRepository() {

    // The preferences, under the name sign-out reaches them by.
    val prefs: SharedPrefs
        get() = sharedPrefs

    fun saveVelocityResponse(data: SvVelocityResponse) {
        val adapter = moshi.adapter(SvVelocityResponse::class.java)
        val jsonString = adapter.toJson(data)
        sharedPrefs.putValue(jsonString, "velocity_response_json")
        // The save time is written under its own key; getVelocityResponse does not read it.
        sharedPrefs.putValue(System.currentTimeMillis(), "velocity_last_updated_time_in_millis")
    }

    fun getVelocityResponse(): SvVelocityResponse? {
        val jsonString = sharedPrefs.getString("velocity_response_json")
        return if (jsonString.isEmpty()) {
            return null
        } else {
            val adapter = moshi.adapter(SvVelocityResponse::class.java)
            // Returns whatever the adapter decodes from the stored JSON.
            adapter.fromJson(jsonString)
        }
    }
}
