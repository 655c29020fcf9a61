/*
 * Builds a snapshot of Android global, system and secure settings plus the external storage state,
 * and hands it to BaseStatusProvider through the suspending loadData override. The constructor
 * keeps the context's content resolver, and every settings read goes through it. A computed
 * selector decides whether the snapshot is built here or the call goes to the base class's
 * baseDispatch along with the continuation.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.os.Environment
import android.provider.Settings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ua.KeyProvider

class SettingsSnapshotSource(appContext: Context) :
    BaseStatusProvider(ResourceLookup.lookup(41059), null) {
    /**
     * Kept for the object's lifetime, so each loadData call reads current values without needing
     * the context again.
     */
    val contentResolver: ContentResolver = appContext.contentResolver

    /**
     * The block runs directly with the raw continuation. The snapshot branch returns its value
     * synchronously. Whatever baseDispatch returns becomes the result of loadData, and it suspends
     * the caller only if it is the suspended marker.
     */
    override suspend fun loadData(): JsonElement =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val args = arrayOf<Any?>(continuation)
            // Any selector other than 1 hands the call over to the base class dispatcher
            val selector = 7561 % (KeyProvider.opaqueSeed() xor 0x8ee9e2e1.toInt())
            if (selector != 1) {
                baseDispatch(selector, args)
            } else {
                // getString returns null for a missing key, so such entries are written as JSON
                // null rather than left out. Numeric settings stay as strings.
                val settings = buildJsonObject {
                    put("wait_for_debugger", Settings.Global.getString(contentResolver, "wait_for_debugger"))
                    put(
                        "wifi_networks_available_notification_on",
                        Settings.Global.getString(contentResolver, "wifi_networks_available_notification_on")
                    )
                    put("accelerometer_rotation", Settings.System.getString(contentResolver, "accelerometer_rotation"))
                    // Output keys do not always match the setting names: dtmf_tone_type becomes
                    // dtmf_tone_type_when_dialing, and auto_* and show_password below gain a text_
                    // prefix.
                    put("dtmf_tone_type_when_dialing", Settings.System.getString(contentResolver, "dtmf_tone_type"))
                    put("dtmf_tone_when_dialing", Settings.System.getString(contentResolver, "dtmf_tone"))
                    put("end_button_behavior", Settings.System.getString(contentResolver, "end_button_behavior"))
                    put("font_scale", Settings.System.getString(contentResolver, "font_scale"))
                    put("haptic_feedback_enabled", Settings.System.getString(contentResolver, "haptic_feedback_enabled"))
                    put("mode_ringer_streams_affected", Settings.System.getString(contentResolver, "mode_ringer_streams_affected"))
                    put("notification_sound", Settings.System.getString(contentResolver, "notification_sound"))
                    put("mute_streams_affected", Settings.System.getString(contentResolver, "mute_streams_affected"))
                    put("ringtone", Settings.System.getString(contentResolver, "ringtone"))
                    put("screen_brightness", Settings.System.getString(contentResolver, "screen_brightness"))
                    put("screen_brightness_mode", Settings.System.getString(contentResolver, "screen_brightness_mode"))
                    put("screen_off_timeout", Settings.System.getString(contentResolver, "screen_off_timeout"))
                    put("sound_effects_enabled", Settings.System.getString(contentResolver, "sound_effects_enabled"))
                    put("text_auto_caps", Settings.System.getString(contentResolver, "auto_caps"))
                    put("text_auto_punctuate", Settings.System.getString(contentResolver, "auto_punctuate"))
                    put("text_auto_replace", Settings.System.getString(contentResolver, "auto_replace"))
                    put("text_show_password", Settings.System.getString(contentResolver, "show_password"))
                    put("time_12_24", Settings.System.getString(contentResolver, "time_12_24"))
                    put("vibrate_on", Settings.System.getString(contentResolver, "vibrate_on"))
                    put("vibrate_when_ringing", Settings.System.getString(contentResolver, "vibrate_when_ringing"))
                    // This is the only value not read from the settings provider.
                    put("external_storage_state", Environment.getExternalStorageState())
                    put("accessibility_enabled", Settings.Secure.getString(contentResolver, "accessibility_enabled"))
                }
                // Wrapped as a single-element array, so consumers receive a list of snapshots.
                JsonArray(listOf(settings))
            }
        }
}
